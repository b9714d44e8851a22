// Stand-in for Pangle's PAGNativeAd (not served): a load succeeds with an ad that has no content.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGNativeAd {
    PAGNativeAd() {
    }

    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        if (PAGSdk.getContext() == null) {
            listener.onError(-1, "PAGSdk is not initialized");
            return;
        }
        listener.onAdLoaded(new PAGNativeAd());
    }
}
