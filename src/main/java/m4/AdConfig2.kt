package m4

import com.bumptech.glide.c_2

/** Stage of a tracked event: where it is sent and the category and type stored with it. */
enum class AdConfig2(val category: String?, val eventType: String?) {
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
    WITH_PARAMS(c_2.I(""), c_2.I(""));

    companion object {
        @JvmField
        val defaultValue: AdConfig2 = DEFAULT
    }
}
