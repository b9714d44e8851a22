/*
 * Adapts IronSource LevelPlay native ad events to a suspended load owned by a FallbackLoader. A
 * successful load notifies the load tracker and resumes the continuation with the owner. A failed
 * load resumes it with a CodedException. Clicks go to clickCallback when one is set, and
 * impressions are ignored.
 */
package app.ads.adapter;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

import ads.AdListener;
import ads.AdTracker;
import errors.CodedException;

import kotlinx.coroutines.CancellableContinuation;
import coroutines.CancellableContinuationImpl;
import coroutines.CoroutineUtils;

public final class NativeAdListener implements LevelPlayNativeAdListener {

    public final FallbackLoader owner;

    public final CancellableContinuation continuation;

    /**
     * The only mutable field. It is not set by the constructor, so it stays null until assigned,
     * and clicks arriving before then are ignored.
     */
    public AdListener clickCallback;

    /**
     * Must be an AdTracker, because onAdLoaded casts it.
     */
    public final AdListener loadCallback;

    public NativeAdListener(FallbackLoader loader, CancellableContinuationImpl continuation, AdListener loadCallback) {
        this.loadCallback = loadCallback;
        this.owner = loader;
        this.continuation = continuation;
    }

    @Override // com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
    public final void onAdClicked(LevelPlayNativeAd levelPlayNativeAd, AdInfo adInfo) {

        if (clickCallback != null) {
            ((AdTracker) clickCallback).reportClick();
        }

    }

    @Override // com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
    public final void onAdImpression(LevelPlayNativeAd levelPlayNativeAd, AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
    public final void onAdLoadFailed(LevelPlayNativeAd levelPlayNativeAd, IronSourceError ironSourceError) {

        // Defaults replace missing error data. A null error gives code -1, and a null error or
        // null message gives an empty message, so the continuation is always resumed with a
        // CodedException.
        int errorCode;
        String errorMessage;
        String errorMessage1 = "";

        if (ironSourceError != null) {

            errorCode = ironSourceError.getErrorCode();

        } else {

            errorCode = -1;

        }

        int error = errorCode;
        if (ironSourceError != null) {
            errorMessage = ironSourceError.getErrorMessage();
            if (errorMessage != null) {
                errorMessage1 = errorMessage;
            }
        }

        CoroutineUtils.resumeWithError(this.continuation, new CodedException(error, errorMessage1));
    }

    @Override // com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
    public final void onAdLoaded(LevelPlayNativeAd levelPlayNativeAd, AdInfo adInfo) {
        CancellableContinuation continuation = this.continuation;
        FallbackLoader nativeAdLoader = this.owner;
        ((AdTracker) this.loadCallback).onAdLoaded(nativeAdLoader);
        CoroutineUtils.resumeWithValue(nativeAdLoader, continuation);
    }
}
