// Stand-in for Pangle's PAGBannerAd (not served): a load succeeds with a plain view that shows the word "Ad".
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGBannerAd {
    private TextView bannerView;
    private PAGBannerAdInteractionListener interactionListener;

    PAGBannerAd(Context context) {
        bannerView = new TextView(context);
        bannerView.setText("Ad");
        bannerView.setGravity(Gravity.CENTER);
    }

    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        Context context = PAGSdk.getContext();
        if (context == null) {
            listener.onError(-1, "PAGSdk is not initialized");
            return;
        }
        // Answers before loadAd returns and ignores placementId and request; Pangle's SDK requests
        // that placement's ad over the network and answers later.
        listener.onAdLoaded(new PAGBannerAd(context));
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.interactionListener = listener;
        if (bannerView != null) {
            bannerView.setOnClickListener(v -> {
                if (interactionListener != null) {
                    interactionListener.onAdClicked();
                }
            });
        }
    }

    public void destroy() {
        if (bannerView != null) {
            bannerView.setOnClickListener(null);
        }
        bannerView = null;
        interactionListener = null;
    }
}
