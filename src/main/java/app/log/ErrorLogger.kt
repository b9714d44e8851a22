package app.log

import app.config.AdConfig2
import reporting.EventSender

/** Logs an error event through the app's event sender (the trailing int is a Kotlin default mask). */
object ErrorLogger {
    @JvmStatic
    fun logError(name: String?, scope: AdConfig2, a: Any?, b: Any?, c: Any?, mask: Int) {
        EventSender.send(name.orEmpty(), adevents.AdConfig2.ERROR, null, null, null)
    }
}
