package analytics

import ads.AdDisplayer
import android.text.TextUtils
import com.bumptech.glide.c_2
import m4.AdConfig2

/** Logs a named app event, alone or with one source value, through the app's event reporting. */
object AnalyticsLogger {
    @JvmStatic
    fun log(name: String, source: String?) {
        if (TextUtils.isEmpty(source)) {
            AdDisplayer.show(name)
        } else {
            AdDisplayer.show(name, AdConfig2.WITH_PARAMS, linkedMapOf(c_2.I("") to source))
        }
    }

    @JvmStatic
    fun logEvent(name: String, source: String?) = log(name, source)

    @JvmStatic
    fun logEvent(name: String, stage: AdConfig2? = null, params: Map<*, *>? = null) =
        AdDisplayer.show(name, stage, params)
}
