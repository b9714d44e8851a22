package ads.callback;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;

import app.ads.adapter.AdFormatLoader;

import ads.AdListener;
import ads.AdTracker;

import errors.CodedException;

import qg.g_2;
import qg.h_2;
import qg.w_2;

public final class BannerAdLoadCallback implements PAGBannerAdLoadListener {

    private final AdListener listener;
    private final AdFormatLoader adHolder;
    private final g_2 resultHandler;

    public BannerAdLoadCallback(h_2 resultHandler, AdFormatLoader adHolder, AdListener listener) {
        this.resultHandler = resultHandler;
        this.adHolder = adHolder;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(PAGBannerAd ad) {
        this.adHolder.adObject = ad;
        ((AdTracker) this.listener).onAdLoaded(this.adHolder);
        w_2.h0(this.adHolder, this.resultHandler);
    }

    @Override
    public final void onError(int errorCode, String message) {
        if (message == null) message = "";
        w_2.i0(this.resultHandler, new CodedException(errorCode, message));
    }
}
