package app.ads

import com.bytedance.sdk.openadsdk.api.init.PAGSdk

/** Pangle's init callback: records whether the SDK started. */
class AdSdkInit : PAGSdk.PAGInitCallback {
    override fun success() {
        started = true
    }

    override fun fail(code: Int, message: String?) {
        started = false
    }

    companion object {
        @JvmStatic
        var started: Boolean = false
    }
}
