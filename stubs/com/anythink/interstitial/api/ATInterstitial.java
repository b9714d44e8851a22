// Stand-in for AnyThink/TopOn's ATInterstitial (not served): loads once ATSDK.init ran; show reports shown, then closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Succeeds at once without fetching, unlike the SDK, which loads over the network for the
     * placement.
     */
    public void load() {
        if (listener == null) {
            return;
        }
        if (ATSDK.getContext() == null) {
            listener.onInterstitialAdLoadFail(new AdError("-1", "ATSDK is not initialized"));
            return;
        }
        ready = true;
        listener.onInterstitialAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        listener.onInterstitialAdShow(new ATAdInfo());
        listener.onInterstitialAdClose(new ATAdInfo());
    }
}
