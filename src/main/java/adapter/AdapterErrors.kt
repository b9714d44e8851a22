package adapter

import com.bumptech.glide.c_2
import com.google.android.gms.ads.AdError

/** Builds the AdError a mediation adapter reports. */
object AdapterErrors {
    @JvmStatic
    fun createAdError(code: Int, message: String?): AdError = AdError(code, message.orEmpty(), c_2.I(""))
}
