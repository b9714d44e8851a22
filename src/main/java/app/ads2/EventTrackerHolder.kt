package app.ads2

/** Holds the one EventTracker. */
object EventTrackerHolder {
    @JvmField
    val INSTANCE: EventTracker = EventTracker()
}
