// Stand-in for AnyThink/TopOn's ATBannerView (not served): a load succeeds with a view that shows "Ad" once ATSDK.init ran.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back synchronously and ignores the placement, whereas AnyThink's SDK fetches its ad
     * over the network.
     */
    public void loadAd() {
        if (listener == null) {
            return;
        }
        if (ATSDK.getContext() == null) {
            listener.onBannerFailed(new AdError("-1", "ATSDK is not initialized"));
            return;
        }
        TextView view = new TextView(getContext());
        view.setText("Ad");
        removeAllViews();
        addView(view);
        listener.onBannerLoaded();
    }

    public void destroy() {
        listener = null;
    }
}
