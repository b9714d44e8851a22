package reporting

import adevents.AdConfig2
import app.ads2.EventTracker
import payload.EventPayload

/** Hands the ad events on to the app's event tracker (a revenue event as ad revenue); the last ones sent are kept in order. */
object EventSender {
    val sent = ArrayList<Pair<String, AdConfig2>>()

    @JvmStatic
    fun send(name: String, type: AdConfig2, params: Map<*, *>?, extras: Map<*, *>?, payload: Any?) {
        sent.add(name to type)
        val stage = when (type) {
            AdConfig2.REVENUE -> m4.AdConfig2.AD_REVENUE
            AdConfig2.MILESTONE -> m4.AdConfig2.MILESTONE
            else -> m4.AdConfig2.DEFAULT
        }
        EventTracker.instance.launchEvent(name, stage, false, strings(params), strings(extras), payload as? EventPayload)
    }

    private fun strings(map: Map<*, *>?): LinkedHashMap<String, Any?>? =
        map?.entries?.associateTo(LinkedHashMap()) { it.key.toString() to it.value }
}
