package app.compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

/** Creates a notification channel where the platform has channels. */
object NotificationRegistrar {
    fun createNotificationChannel(manager: NotificationManager, channel: NotificationChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.createNotificationChannel(channel)
    }
}
