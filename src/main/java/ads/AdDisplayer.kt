/*
 * Sends an app event to the EventTracker singleton. The display, track, trackEvent and logEvent
 * methods all pass their arguments unchanged to show.
 */
package ads

import app.ads2.EventTracker
import m4.AdConfig2

/** Reports a named app event, with its stage and parameters, to the app's event tracker. */
object AdDisplayer {
    @JvmStatic
    fun show(name: String, stage: AdConfig2? = null, params: Map<*, *>? = null, defaults: Int = 0) {
        // A null stage falls back to AdConfig2.DEFAULT. Each key becomes its toString in an
        // insertion-ordered LinkedHashMap, so {1: "a"} is sent as {"1": "a"}. A null map is sent
        // as null.
        EventTracker.INSTANCE.logEvent(name, stage ?: AdConfig2.DEFAULT, params?.entries?.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to v })
    }

    @JvmStatic
    fun display(name: String, stage: AdConfig2? = null, params: Map<*, *>? = null, defaults: Int = 0) =
        show(name, stage, params, defaults)

    @JvmStatic
    fun track(name: String, stage: AdConfig2? = null, params: Map<*, *>? = null, defaults: Int = 0) =
        show(name, stage, params, defaults)

    @JvmStatic
    fun trackEvent(name: String, stage: AdConfig2? = null, params: Map<*, *>? = null, defaults: Int = 0) =
        show(name, stage, params, defaults)

    @JvmStatic
    fun logEvent(name: String, stage: AdConfig2? = null, params: Map<*, *>? = null, defaults: Int = 0) =
        show(name, stage, params, defaults)
}
