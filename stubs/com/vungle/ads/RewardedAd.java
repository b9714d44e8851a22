// Stand-in for Vungle/Liftoff's RewardedAd (not served): a load succeeds at once, no network.
package com.vungle.ads;

import android.content.Context;

public class RewardedAd {
    private RewardedAdListener adListener;

    public RewardedAd(Context context, String placementId, AdConfig adConfig) {
    }

    public void setAdListener(RewardedAdListener adListener) {
        this.adListener = adListener;
    }

    public void setUserId(String userId) {
    }

    public void load(String adMarkup) {
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }
}
