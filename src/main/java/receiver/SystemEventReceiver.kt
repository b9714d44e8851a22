package receiver

/** The run-time receiver of the two system actions under the name the start uses. */
typealias SystemEventReceiver = app.receiver.ActionReceiver
