/*
 * Serves as the initialization callback for one rewarded placement: once the SDK is ready it
 * builds a RewardedAd for the stored context and placement, registers the adapter as its ad
 * listener, sets a user id only when one is present, and starts loading; if initialization fails,
 * the AdError is forwarded through onFailure.
 */
package ads.vungle

import android.content.Context
import android.text.TextUtils
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.AdConfig
import com.vungle.ads.RewardedAd

class VungleRewardedLoader(
    @JvmField val adapter: VungleMediationAdapter,
    @JvmField val context: Context,
    @JvmField val placementId: String,
) : InitCallback {
    override fun onInitializeSuccess() {
        val adConfig: AdConfig = VungleMediationAdapter.a(adapter)
        VungleMediationAdapter.f(adapter, RewardedAd(context, placementId, adConfig))
        VungleMediationAdapter.c(adapter).setAdListener(adapter)
        // A null or empty id skips setUserId entirely.
        if (!TextUtils.isEmpty(VungleMediationAdapter.d(adapter))) {
            VungleMediationAdapter.c(adapter).setUserId(VungleMediationAdapter.d(adapter))
        }
        VungleMediationAdapter.c(adapter).load(null)
    }

    override fun onInitializeError(error: AdError) {
        error.toString()
        VungleMediationAdapter.b(adapter).onFailure(error)
    }
}
