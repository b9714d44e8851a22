package runtime

import events.AdEventType

/** Logs a placement's ad load event (the trailing Int is the Kotlin default mask). */
object AppContext {
    val logged = ArrayList<Pair<String, AdEventType>>()

    @JvmStatic
    fun logEvent(placement: String, type: AdEventType, params: Map<*, *>?, extras: Map<*, *>?, payload: Any?, mask: Int) {
        logged.add(placement to type)
    }
}
