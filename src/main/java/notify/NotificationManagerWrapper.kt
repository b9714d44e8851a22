package notify

/** The app's notification manager under the name the start uses. */
typealias NotificationManagerWrapper = app.compat.ChannelManager
