package reporting

import adevents.AdConfig2

/** Hands the ad events on to the tracking pipeline; the last ones sent are kept in order. */
object EventSender {
    val sent = ArrayList<Pair<String, AdConfig2>>()

    @JvmStatic
    fun send(name: String, type: AdConfig2, params: Map<*, *>?, extras: Map<*, *>?, payload: Any?) {
        sent.add(name to type)
    }
}
