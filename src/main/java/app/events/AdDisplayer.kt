package app.events

import app.config.AdConfig2
import reporting.EventSender

/** Logs PageLoader's placement events through the app's event sender (the trailing int is a Kotlin default mask). */
object AdDisplayer {
    @JvmStatic
    fun track(name: String, scope: AdConfig2, params: LinkedHashMap<Any?, Any?>?, mask: Int) {
        EventSender.send(name, adevents.AdConfig2.LOADED, params, null, null)
    }
}
