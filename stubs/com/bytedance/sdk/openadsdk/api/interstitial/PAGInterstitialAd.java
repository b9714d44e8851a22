// Stand-in for Pangle's PAGInterstitialAd (not served): a load succeeds; show reports shown, then dismissed.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGInterstitialAd {
    private PAGInterstitialAdInteractionCallback callback;

    PAGInterstitialAd() {
    }

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        if (PAGSdk.getContext() == null) {
            listener.onError(-1, "PAGSdk is not initialized");
            return;
        }
        listener.onAdLoaded(new PAGInterstitialAd());
    }

    public void setAdInteractionCallback(PAGInterstitialAdInteractionCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            // No ad screen opens; Pangle reports dismissal only once the user closes its
            // full-screen ad.
            callback.onAdShowed();
            callback.onAdDismissed();
        }
    }
}
