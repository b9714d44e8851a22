/*
 * Native-ad counterpart of the other load callbacks: success stores the ad in the AdFormatLoader,
 * notifies the tracker and passes the holder and continuation to w_2.h0, while an error becomes a
 * CodedException given to w_2.i0.
 */
package ads.callback;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

import app.ads.adapter.AdFormatLoader;

import ads.AdListener;
import ads.AdTracker;

import errors.CodedException;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import qg.w_2;

public final class NativeAdLoadCallback implements PAGNativeAdLoadListener {

    private final CancellableContinuation resultHandler;
    private final AdListener listener;
    private final AdFormatLoader adHolder;

    public NativeAdLoadCallback(AdFormatLoader adHolder, CancellableContinuationImpl resultHandler, AdListener listener) {
        this.listener = listener;
        this.resultHandler = resultHandler;
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdLoaded(PAGNativeAd ad) {
        // Assigned first so the tracker and w_2.h0 receive a holder that already carries this
        // native ad.
        this.adHolder.adObject = ad;
        ((AdTracker) this.listener).onAdLoaded(this.adHolder);
        w_2.h0(this.adHolder, this.resultHandler);
    }

    @Override
    public final void onError(int errorCode, String message) {
        // Null messages are replaced with an empty string before the exception is built.
        if (message == null) message = "";
        w_2.i0(this.resultHandler, new CodedException(errorCode, message));
    }
}
