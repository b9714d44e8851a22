/*
 * A ShowCallback for one placement show. loadAd inflates the given native layout with no parent
 * and wraps it in a NativeAdViewBinder. The loaded, show-failed and closed results pass straight
 * to the Listener, and clicks are ignored.
 */
package app.loader2

import adrequest.AdRequestConfig
import android.content.Context
import android.view.LayoutInflater
import app.adlistener.NativeAdViewBinder
import app.listener.Listener
import listeners.ShowCallback

/** Shows a cached placement: inflates the native layout and hands the show results to the caller's listener. */
class EnvUtils(
    val activity: Context?,
    val layout: Int,
    val loader: PageLoader,
    val slot: String,
    val params: LinkedHashMap<Any?, Any?>?,
    val listener: Listener
) : ShowCallback {
    /**
     * Inflated without a parent, so the layout root's own layout params are not applied.
     */
    override fun loadAd(config: AdRequestConfig): NativeAdViewBinder =
        NativeAdViewBinder(LayoutInflater.from(activity).inflate(layout, null))

    override fun onResult(success: Boolean, message: String?) {
        // The success flag reaches the listener as its loaded argument.
        listener.onAdLoaded(success, message)
    }

    override fun onAdShowFailed(code: Int, error: String?) {
        listener.onAdShowFailed(code, error)
    }

    override fun onAdClick() {
    }

    override fun onAdClosed() {
        listener.onAdClosed()
    }
}
