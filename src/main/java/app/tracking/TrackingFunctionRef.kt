/*
 * Adapts EventTracker.launchEvent to the six-argument EventLauncher interface. The event is cast
 * to String, and a null type falls back to AdConfig2.DEFAULT.
 */
package app.tracking

import adconfig.AdConfig2
import app.ads2.EventTracker
import callback.EventLauncher
import com.bumptech.glide.c_2
import kotlin.jvm.internal.j_2
import payload.EventPayload as DataItem

class TrackingFunctionRef(receiver: AnalyticsInitializer) :
    j_2(6, receiver, AnalyticsInitializer::class.java, c_2.I(""), c_2.I("")),
    EventLauncher {

    override fun launch(
        event: Any?,
        type: Any?,
        flag: Boolean?,
        params: LinkedHashMap<String, Any?>?,
        constants: LinkedHashMap<String, Any?>?,
        data: DataItem?
    ) {
        // A non-String event or a non-AdConfig2 type throws ClassCastException, and a null flag
        // fails at the !!.
        EventTracker.instance.launchEvent(
            event as String,
            type as AdConfig2? ?: AdConfig2.DEFAULT,
            flag!!,
            params,
            constants,
            data
        )
    }
}
