package runtime

import android.app.Application
import app.GlobalContext
import events.AdEventType

/** Logs a placement's ad load event (the trailing Int is the Kotlin default mask). */
object AppContext {
    val logged = ArrayList<Pair<String, AdEventType>>()

    @JvmStatic
    val application: Application get() = GlobalContext.application

    /** Run after the daily remote-config check. */
    @JvmStatic
    var refreshCallback: (() -> Unit)? = null

    @JvmStatic
    fun logEvent(placement: String, type: AdEventType, params: Map<*, *>?, extras: Map<*, *>?, payload: Any?, mask: Int) {
        logged.add(placement to type)
    }
}
