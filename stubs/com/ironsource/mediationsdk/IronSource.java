// Stand-in for ironSource's IronSource (a plain stand-in: init succeeds, an interstitial loads, shows, then closes; no network).
package com.ironsource.mediationsdk;

import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public final class IronSource {
    private static boolean initialized;
    private static boolean interstitialReady;
    private static LevelPlayInterstitialListener interstitialListener;

    private IronSource() {
    }

    public static void init(Context context, String appKey) {
        // appKey is ignored; ironSource sends it to start the SDK.
        initialized = true;
    }

    public static void setAdaptersDebug(boolean enabled) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void removeInterstitialListener() {
        interstitialListener = null;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        LevelPlayInterstitialListener listener = interstitialListener;
        if (!initialized) {
            if (listener != null) {
                listener.onAdLoadFailed(new IronSourceError(-1, "IronSource is not initialized"));
            }
            return;
        }
        interstitialReady = true;
        if (listener != null) {
            // The listener hears onAdReady before loadInterstitial returns; ironSource answers
            // later, after a network load.
            listener.onAdReady(new AdInfo());
        }
    }

    public static void showInterstitial() {
        LevelPlayInterstitialListener listener = interstitialListener;
        AdInfo adInfo = new AdInfo();
        if (!interstitialReady) {
            if (listener != null) {
                listener.onAdShowFailed(new IronSourceError(-1, "No interstitial is loaded"), adInfo);
            }
            return;
        }
        interstitialReady = false;
        if (listener != null) {
            // No screen opens; ironSource calls onAdClosed only when the user closes the
            // full-screen ad.
            listener.onAdOpened(adInfo);
            listener.onAdShowSucceeded(adInfo);
            listener.onAdClosed(adInfo);
        }
    }

    public static IronSourceBannerLayout createBanner(android.app.Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner.listener == null) {
            return;
        }
        if (!initialized) {
            banner.listener.onAdLoadFailed(new IronSourceError(-1, "IronSource is not initialized"));
            return;
        }
        banner.listener.onAdLoaded(new AdInfo());
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.listener = null;
    }
}
