/*
 * Shows a native ad's container as the whole screen of its own activity. showNativeInterstitial
 * stores the binder and callback in companion fields and starts the activity. onCreate takes both,
 * clears the fields, moves the ad view into a new frame and reports it shown; onDestroy reports
 * the close. Only one launch can be pending, because a second call before onCreate replaces the
 * first pair.
 */
package com.zalvifen.focus.ad.interstitial

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adlistener.NativeAdViewBinder
import util.SheetMath

/** A native ad shown full screen; leaving it closes it and reports the close. */
class NativeInterstitialActivity : Activity() {
    private var callback: SheetMath? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the fields at once keeps a later launch from reusing this ad. With no binder
        // the activity finishes, and onDestroy still reports a close if a callback was pending.
        val binder = pendingBinder
        callback = pendingCallback
        pendingBinder = null
        pendingCallback = null
        if (binder == null) {
            finish()
            return
        }
        val root = FrameLayout(this)
        (binder.adContainer.parent as? ViewGroup)?.removeView(binder.adContainer)
        root.addView(binder.adContainer)
        setContentView(root)
        callback?.onShown()
    }

    override fun onDestroy() {
        callback?.onClosed()
        callback = null
        super.onDestroy()
    }

    companion object {
        const val LAUNCH_REQUEST_CODE = 1001
        private var pendingBinder: NativeAdViewBinder? = null
        private var pendingCallback: SheetMath? = null

        @JvmStatic
        fun showNativeInterstitial(activity: Activity, binder: NativeAdViewBinder, callback: SheetMath) {
            pendingBinder = binder
            pendingCallback = callback
            activity.startActivityForResult(android.content.Intent(activity, NativeInterstitialActivity::class.java), LAUNCH_REQUEST_CODE)
        }
    }
}
