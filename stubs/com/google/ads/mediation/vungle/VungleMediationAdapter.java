// Stand-in for the AdMob Vungle adapter's VungleMediationAdapter (com.google.ads.mediation.vungle, not served).
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.vungle.ads.AdConfig;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleError;

public class VungleMediationAdapter implements RewardedAdListener {
    public static final String ERROR_DOMAIN = "com.google.ads.mediation.vungle";

    private AdConfig adConfig;
    private MediationAdLoadCallback mediationAdLoadCallback;
    private RewardedAd rewardedAd;
    private String userId;

    public static AdError getAdError(VungleError error) {
        return new AdError(error.getCode(), error.getMessage(), ERROR_DOMAIN);
    }

    public static AdConfig a(VungleMediationAdapter adapter) {
        return adapter.adConfig;
    }

    public static MediationAdLoadCallback b(VungleMediationAdapter adapter) {
        return adapter.mediationAdLoadCallback;
    }

    public static RewardedAd c(VungleMediationAdapter adapter) {
        return adapter.rewardedAd;
    }

    public static String d(VungleMediationAdapter adapter) {
        return adapter.userId;
    }

    public static void f(VungleMediationAdapter adapter, RewardedAd rewardedAd) {
        adapter.rewardedAd = rewardedAd;
    }

    /**
     * Empty here; the AdMob adapter passes itself to the stored load callback's onSuccess once the
     * rewarded ad loads.
     */
    @Override
    public void onAdLoaded(RewardedAd ad) {
    }
}
