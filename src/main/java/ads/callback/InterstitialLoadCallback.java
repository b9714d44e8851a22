/*
 * Completes a waiting coroutine with the outcome of an interstitial ad load. A loaded ad is put
 * into the shared AdFormatLoader before the tracker's onAdLoaded and w_2.h0 get the holder, so
 * both see it. A load error is wrapped as a CodedException with the SDK's code and message and
 * handed to w_2.i0 with the same continuation.
 */
package ads.callback;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

import app.ads.adapter.AdFormatLoader;

import ads.AdListener;
import ads.AdTracker;

import errors.CodedException;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import qg.w_2;

public final class InterstitialLoadCallback implements PAGInterstitialAdLoadListener {

    private final AdFormatLoader adHolder;
    private final CancellableContinuation resultHandler;
    private final AdListener listener;

    public InterstitialLoadCallback(AdFormatLoader adHolder, CancellableContinuationImpl resultHandler, AdListener listener) {
        this.listener = listener;
        this.resultHandler = resultHandler;
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdLoaded(PAGInterstitialAd ad) {
        this.adHolder.adObject = ad;
        ((AdTracker) this.listener).onAdLoaded(this.adHolder);
        w_2.h0(this.adHolder, this.resultHandler);
    }

    @Override
    public final void onError(int errorCode, String message) {
        // A null message becomes an empty string so the exception always carries non-null text.
        if (message == null) message = "";
        w_2.i0(this.resultHandler, new CodedException(errorCode, message));
    }
}
