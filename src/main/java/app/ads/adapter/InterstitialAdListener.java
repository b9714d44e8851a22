/*
 * Receives ironSource LevelPlay interstitial callbacks for an AdFormatLoader in two phases. Load
 * results first go to loadTracker, then resume the loader's continuation, with the loader on
 * onAdReady or a CodedException on onAdLoadFailed. Show results go to showTracker and activity.
 * These two public fields are filled from outside, and every show callback does nothing while
 * showTracker is null.
 */
package app.ads.adapter;

import androidx.fragment.app.FragmentActivity;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import ads.AdTracker;
import coroutines.CancellableContinuationImpl;
import coroutines.CoroutineUtils;
import errors.CodedException;

/** ironSource's interstitial callbacks: the load resumes the loader's request, the show reports to the tracker. */
public final class InterstitialAdListener implements LevelPlayInterstitialListener {
    public final AdFormatLoader loader;
    public final CancellableContinuationImpl continuation;
    public final AdTracker loadTracker;
    /**
     * Passed as the container when a show is reported visible; it may be null.
     */
    public FragmentActivity activity;
    public AdTracker showTracker;

    public InterstitialAdListener(AdFormatLoader loader, CancellableContinuationImpl continuation, AdTracker loadTracker) {
        this.loadTracker = loadTracker;
        this.loader = loader;
        this.continuation = continuation;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // The load tracker hears of the load before the continuation resumes, so it runs ahead of
        // the code waiting on the request.
        loadTracker.onAdLoaded(loader);
        CoroutineUtils.resumeWithValue(loader, continuation);
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        // A null error gives code -1, and a null error or message gives an empty message.
        int code = error != null ? error.getErrorCode() : -1;
        String message = error != null && error.getErrorMessage() != null ? error.getErrorMessage() : "";
        CoroutineUtils.resumeWithError(continuation, new CodedException(code, message));
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
        if (showTracker != null) {
            showTracker.trackViewVisibility(activity, loader.isActive, loader);
        }
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        if (showTracker != null) {
            // Unlike the load-failure path, this passes the error message on unchanged, so it can
            // be null.
            showTracker.reportShowFailure(error != null ? error.getErrorCode() : -1, error != null ? error.getErrorMessage() : "");
        }
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        if (showTracker != null) {
            showTracker.reportClick();
        }
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        if (showTracker != null) {
            showTracker.reportClose();
        }
    }
}
