/*
 * Receives banner load and click events from both the IronSource LevelPlay and the AnyThink banner
 * SDKs, and turns them into the outcome of a suspended load. A successful load notifies the load
 * tracker and resumes the continuation with the loader. A failed load resumes it with a
 * CodedException. Clicks go to clickCallback, and all other lifecycle events are ignored.
 */
package app.ads.adapter;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import ads.AdListener;
import ads.AdTracker;
import errors.CodedException;

import kotlinx.coroutines.CancellableContinuation;
import coroutines.CancellableContinuationImpl;
import coroutines.CoroutineUtils;

public final class BannerAdListener implements LevelPlayBannerListener, ATBannerListener {

    /**
     * Not set by the constructor. While it is null, both click handlers do nothing, so clicks
     * before it is assigned are dropped.
     */
    public AdListener clickCallback;

    public final AdapterLoader ad;

    public final CancellableContinuation continuation;

    /**
     * Must be an AdTracker, because both load handlers cast it.
     */
    public final AdListener loadCallback;

    public BannerAdListener(AdapterLoader loader, CancellableContinuationImpl continuation, AdListener loadCallback) {
        this.ad = loader;
        this.continuation = continuation;
        this.loadCallback = loadCallback;
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public final void onAdClicked(AdInfo adInfo) {
        AdTracker adTracker = (AdTracker) this.clickCallback;
        if (adTracker != null) {
            adTracker.reportClick();
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public final void onAdLeftApplication(AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public final void onAdLoadFailed(IronSourceError ironSourceError) {
        // Missing error data never stops the failure report. A null error gives code -1, and a
        // null error or null message gives an empty message, so for example a null error becomes
        // CodedException(-1, "").
        int i;
        String errorMessage;
        if (ironSourceError != null) {
            i = ironSourceError.getErrorCode();
        } else {
            i = -1;
        }
        String str = "";
        if (ironSourceError != null && (errorMessage = ironSourceError.getErrorMessage()) != null) {
            str = errorMessage;
        }
        CoroutineUtils.resumeWithError(this.continuation, new CodedException(i, str));
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public final void onAdLoaded(AdInfo adInfo) {
        ((AdTracker) this.loadCallback).onAdLoaded(this.ad);
        CoroutineUtils.resumeWithValue(this.ad, this.continuation);
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public final void onAdScreenDismissed(AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public final void onAdScreenPresented(AdInfo adInfo) {
    }

    @Override // com.anythink.banner.api.ATBannerListener
    public final void onBannerAutoRefreshFail(AdError adError) {
    }

    @Override // com.anythink.banner.api.ATBannerListener
    public final void onBannerAutoRefreshed(ATAdInfo aTAdInfo) {
    }

    @Override // com.anythink.banner.api.ATBannerListener
    public final void onBannerClicked(ATAdInfo aTAdInfo) {
        AdTracker adTracker = (AdTracker) this.clickCallback;
        if (adTracker != null) {
            adTracker.reportClick();
        }
    }

    @Override // com.anythink.banner.api.ATBannerListener
    public final void onBannerClose(ATAdInfo aTAdInfo) {
    }

    @Override // com.anythink.banner.api.ATBannerListener
    public final void onBannerFailed(AdError adError) {
        int i;
        String desc;
        if (adError != null) {
            String code = adError.getCode();
            if (code != null) {
                // AnyThink reports the code as a string, so it is parsed into an int. A null error
                // or a null code falls back to -1.
                i = Integer.parseInt(code);
            } else {
                i = -1;
            }
        } else {
            i = -1;
        }
        if (adError == null || (desc = adError.getDesc()) == null) {
            desc = "";
        }
        CoroutineUtils.resumeWithError(this.continuation, new CodedException(i, desc));
    }

    /**
     * Same order as the IronSource handler: notify the tracker, then resume with the loader.
     */
    @Override // com.anythink.banner.api.ATBannerListener
    public final void onBannerLoaded() {
        ((AdTracker) this.loadCallback).onAdLoaded(this.ad);
        CoroutineUtils.resumeWithValue(this.ad, this.continuation);
    }

    @Override // com.anythink.banner.api.ATBannerListener
    public final void onBannerShow(ATAdInfo aTAdInfo) {
    }
}
