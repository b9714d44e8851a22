package ads.vungle

import com.google.android.gms.ads.AdError

/** The Vungle adapter's start listener: success, or the error. */
interface InitCallback {
    fun onInitializeSuccess()

    fun onInitializeError(error: AdError)
}
