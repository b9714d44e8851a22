// Stand-in for ironSource LevelPlay's LevelPlayNativeAd (a plain stand-in: a load succeeds once IronSource.init ran).
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    private LevelPlayNativeAdListener listener;

    public void loadAd() {
        // Succeeds without init, before loadAd returns; LevelPlay loads asynchronously over the
        // network.
        if (listener != null) {
            listener.onAdLoaded(this, new AdInfo());
        }
    }

    public void destroyAd() {
        listener = null;
    }

    public static class Builder {
        private LevelPlayNativeAdListener listener;

        public Builder withListener(LevelPlayNativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LevelPlayNativeAd build() {
            LevelPlayNativeAd ad = new LevelPlayNativeAd();
            ad.listener = listener;
            return ad;
        }
    }
}
