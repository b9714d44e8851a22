// Stand-in for Vungle/Liftoff's RewardedAdListener (not served).
package com.vungle.ads;

public interface RewardedAdListener {
    void onAdLoaded(RewardedAd ad);
}
