package ads.callback;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

import app.ads.adapter.AdFormatLoader;

import errors.CodedException;

import qg.g_2;
import qg.h_2;
import qg.w_2;

public final class NativeAdLoadCallback implements PAGNativeAdLoadListener {

    private final g_2 resultHandler;
    private final AdFormatLoader adHolder;

    public NativeAdLoadCallback(AdFormatLoader adHolder, h_2 resultHandler) {
        this.resultHandler = resultHandler;
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdLoaded(PAGNativeAd ad) {
        this.adHolder.adObject = ad;
        w_2.h0(this.adHolder, this.resultHandler);
    }

    @Override
    public final void onError(int errorCode, String message) {
        if (message == null) message = "";
        w_2.i0(this.resultHandler, new CodedException(errorCode, message));
    }
}
