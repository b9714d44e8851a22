package app.adlistener

import ads.AdListener
import android.view.View

/** A native ad bound into its view, and the tracker its clicks go to. */
class NativeAdViewBinder(@JvmField val adContainer: View) {
    @JvmField
    var adListener: AdListener? = null
}
