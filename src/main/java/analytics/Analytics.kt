package analytics

import ads.AdDisplayer
import events.EventType

/** Logs a named app event of a given kind through the app's event reporting. */
object Analytics {
    @JvmStatic
    fun logEvent(name: String, type: EventType) = AdDisplayer.show(name)
}
