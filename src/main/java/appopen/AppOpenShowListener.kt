package appopen

import adrequest.AdRequestConfig
import app.adlistener.NativeAdViewBinder
import listeners.ShowCallback

/** The app-open ad's show result: when it closes or fails the next one is loaded. */
class AppOpenShowListener(val manager: AppOpenManager) : ShowCallback {
    override fun loadAd(config: AdRequestConfig?): NativeAdViewBinder? = null

    override fun onResult(success: Boolean, message: String?) {}

    override fun onAdShowFailed(code: Int, error: String?) {
        manager.isShowing = false
        manager.load()
    }

    override fun onAdClick() {}

    override fun onAdClosed() {
        manager.isShowing = false
        manager.load()
    }
}
