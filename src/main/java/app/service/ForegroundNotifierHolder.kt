package app.service

/** Holds the one ForegroundNotifier. */
object ForegroundNotifierHolder {
    val instance: ForegroundNotifier = ForegroundNotifier()
}
