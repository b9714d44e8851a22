/*
 * Funnels requests to start the Vungle SDK through one shared listener: the first caller applies
 * the child-directed tag from the Mobile Ads request configuration and starts the SDK, while
 * callers arriving during startup are queued. When the SDK reports success or an error, each
 * queued callback is told, the queue is emptied and the in-progress flag is reset, so a later call
 * can start a new attempt.
 */
package ads.vungle

import android.content.Context
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import com.vungle.ads.VunglePrivacySettings
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class VungleInitializer2 : InitializationListener {
    @JvmField
    val initializing: AtomicBoolean = AtomicBoolean(false)
    @JvmField
    val pendingListeners: ArrayList<InitCallback> = ArrayList<InitCallback>()
    fun initialize(appId: String, context: Context, callback: InitCallback) {
        if (VungleAds.isInitialized()) {
            callback.onInitializeSuccess()
            return
        }

        // getAndSet returns the previous flag, so only the caller that flips it from false to true
        // starts the SDK; any caller during that attempt just joins the queue.
        val wasInitializing: Boolean = initializing.getAndSet(true)
        if (wasInitializing) {
            pendingListeners.add(callback)
            return
        }

        applyCoppaStatus(MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment())
        VungleAds.init(context, appId, this)
        pendingListeners.add(callback)
    }

    override fun onSuccess() {
        for (listener in pendingListeners) {
            listener.onInitializeSuccess()
        }
        // Clearing the queue before dropping the flag means the next initialize call starts from
        // an empty queue.
        pendingListeners.clear()
        initializing.set(false)
    }

    override fun onError(error: VungleError) {
        // The Vungle error is converted to an AdMob AdError once and the same object goes to every
        // queued callback.
        val adError: AdError = VungleMediationAdapter.getAdError(error)
        for (listener in pendingListeners) {
            listener.onInitializeError(adError)
        }
        pendingListeners.clear()
        initializing.set(false)
    }

    companion object {
        @JvmStatic
        fun applyCoppaStatus(tagForChildDirectedTreatment: Int) {
            // Only 1 and 0 change the COPPA setting; any other tag leaves Vungle's current setting
            // untouched.
            when (tagForChildDirectedTreatment) {
                1 -> VunglePrivacySettings.setCOPPAStatus(true)
                0 -> VunglePrivacySettings.setCOPPAStatus(false)
                else -> {}
            }
        }

        @JvmField
        val instance: VungleInitializer2 = VungleInitializer2()
    }

    init {
        // Registers the integration name, with dots in the string turned into underscores, when
        // the shared instance is created.
        VungleAds.setIntegrationName(VungleAds.WrapperFramework.admob, "7.4.0.1".replace('.', '_'))
    }
}
