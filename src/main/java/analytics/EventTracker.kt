package analytics

import adevents.AdConfig2
import reporting.EventSender

/** Sends a milestone event, with an optional purchase value. */
object EventTracker {
    @JvmStatic
    fun track(name: String, stage: AdConfig2, purchase: Any? = null) {
        EventSender.send(name, stage, null, null, purchase)
    }
}
