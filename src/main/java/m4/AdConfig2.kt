/*
 * Lists twenty-four tracked-event stages. Each holds a nullable category and event-type string,
 * computed once when the enum class initializes.
 */
package m4

import com.bumptech.glide.c_2

/** Stage of a tracked event: where it is sent and the category and type stored with it. */
enum class AdConfig2(val category: String?, val eventType: String?) {
    /**
     * Each constant's two strings come from the same call made at class initialization, so they
     * stay fixed for the process.
     */
    DEFAULT(c_2.I(""), c_2.I("")),
    STANDARD(c_2.I(""), c_2.I("")),
    PERIODIC(c_2.I(""), c_2.I("")),
    FACEBOOK(c_2.I(""), c_2.I("")),
    FIREBASE_ONLY(c_2.I(""), c_2.I("")),
    AD_REVENUE(c_2.I(""), c_2.I("")),
    ATTRIBUTION(c_2.I(""), c_2.I("")),
    REMOTE_CONFIG(c_2.I(""), c_2.I("")),
    UNCOUNTED(c_2.I(""), c_2.I("")),
    MILESTONE(c_2.I(""), c_2.I("")),
    WITH_PARAMS(c_2.I(""), c_2.I("")),
    TITLED(c_2.I(""), c_2.I("")),
    LABELED(c_2.I(""), c_2.I("")),
    PAGE(c_2.I(""), c_2.I("")),
    WITH_SOURCE(c_2.I(""), c_2.I("")),
    VIEWER(c_2.I(""), c_2.I("")),
    TAB(c_2.I(""), c_2.I("")),
    SELECT(c_2.I(""), c_2.I("")),
    SPLASH(c_2.I(""), c_2.I("")),
    POP_OPEN(c_2.I(""), c_2.I("")),
    SPLASH_START(c_2.I(""), c_2.I("")),
    SPLASH_AD(c_2.I(""), c_2.I("")),
    INTERSTITIAL(c_2.I(""), c_2.I("")),
    CLICK(c_2.I(""), c_2.I(""));

    /**
     * defaultValue gives Java callers a static field for the fallback stage; it is the same
     * instance as DEFAULT.
     */
    companion object {
        @JvmField
        val defaultValue: AdConfig2 = DEFAULT
    }
}
