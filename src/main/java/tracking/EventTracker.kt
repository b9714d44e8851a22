package tracking

import analytics.AnalyticsLogger

/** The reader's name for the app's event log: one event with its source label. */
object EventTracker {
    @JvmStatic
    fun track(name: String, source: String?) = AnalyticsLogger.log(name, source)
}
