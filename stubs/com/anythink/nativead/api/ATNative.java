// Stand-in for AnyThink/TopOn's ATNative (not served): a request succeeds once ATSDK.init ran; no network.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATNative {
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    /**
     * Succeeds at once with an empty ad; the SDK fetches one over the network.
     */
    public void makeAdRequest() {
        if (ATSDK.getContext() == null) {
            if (listener != null) {
                listener.onNativeAdLoadFail(new AdError("-1", "ATSDK is not initialized"));
            }
            return;
        }
        nativeAd = new NativeAd();
        if (listener != null) {
            listener.onNativeAdLoaded();
        }
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
