/*
 * Receives the ad SDK's banner load result and turns it into the outcome of a waiting coroutine.
 * On success, the banner is stored in the shared AdFormatLoader, the tracker is told, and the
 * holder and continuation go to w_2.h0. On failure, the code and message are wrapped in a
 * CodedException and passed to w_2.i0.
 */
package ads.callback;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;

import app.ads.adapter.AdFormatLoader;

import ads.AdListener;
import ads.AdTracker;

import errors.CodedException;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import qg.w_2;

public final class BannerAdLoadCallback implements PAGBannerAdLoadListener {

    private final AdListener listener;
    private final AdFormatLoader adHolder;
    private final CancellableContinuation resultHandler;

    /**
     * Unlike the interstitial and native load callbacks, this constructor takes the continuation
     * first and the holder second.
     */
    public BannerAdLoadCallback(CancellableContinuationImpl resultHandler, AdFormatLoader adHolder, AdListener listener) {
        this.resultHandler = resultHandler;
        this.adHolder = adHolder;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(PAGBannerAd ad) {
        // Assigned first so the tracker and w_2.h0 both get a holder that already carries this
        // banner.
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
