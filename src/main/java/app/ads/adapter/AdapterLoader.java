/*
 * Loads and shows one ad of the type that kind selects: an ironSource banner, an AnyThink banner
 * or an AnyThink interstitial. doExecute builds the ad object, stores it in adObject, gives it a
 * listener that holds a wrapped continuation, and starts the load, so the request finishes when
 * that listener resumes it. bindArgs later shows the stored ad. Interstitials need an Activity and
 * a ready ad, while banners need a ViewGroup and are attached into it with visibility tracking.
 * onStop destroys a banner and clears adObject for every kind.
 */
package app.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.bumptech.glide.c_2;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import ads.AdListener;
import ads.AdTracker;
import app.adlistener.BaseLoader;
import app.model.SettingsEntry;
import codes.ErrorCode;
import coroutines.CancellableContinuationImpl;
import coroutines.CoroutineUtils;
import errors.CodedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kind 0 ironSource banner, 1 AnyThink banner, 2 AnyThink interstitial. */
public final class AdapterLoader extends BaseLoader {
    /**
     * doExecute sends every value except 0 and 1 to the interstitial branch, but bindArgs takes
     * the interstitial path only for 2.
     */
    public final int kind;
    /**
     * Holds an IronSourceBannerLayout, an ATBannerView or an ATInterstitial, depending on kind; it
     * is null before the first load and after onStop.
     */
    public Object adObject;
    /**
     * Kept so that bindArgs can hand the show tracker to the banner listener for clicks; only the
     * two banner branches set it.
     */
    public BannerAdListener bannerListener;

    public AdapterLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStop() {
        // Each banner type is released through its own SDK call; an interstitial matches neither
        // check and is only dropped by the assignment below.
        if (adObject instanceof IronSourceBannerLayout) {
            IronSource.destroyBanner((IronSourceBannerLayout) adObject);
        } else if (adObject instanceof ATBannerView) {
            ((ATBannerView) adObject).destroy();
        }
        // With the reference cleared, a later bindArgs reports AD_NOT_LOADED instead of attaching
        // a destroyed view.
        adObject = null;
    }

    @Override
    public Object doExecute(FragmentActivity activity, SettingsEntry entry, AdListener listener, Continuation continuation) {
        // Wraps the caller's intercepted continuation so that a listener can later resume it, with
        // this loader on success or a CodedException on failure.
        CancellableContinuationImpl cont = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation));
        cont.initCancellability();
        switch (kind) {
            case 0: {
                // ironSource banners go through the static IronSource API at BANNER size and are
                // loaded with IronSource.loadBanner.
                IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
                adObject = banner;
                bannerListener = new BannerAdListener(this, cont, listener);
                banner.setLevelPlayBannerListener(bannerListener);
                IronSource.loadBanner(banner);
                break;
            }
            case 1: {
                ATBannerView banner = new ATBannerView(activity);
                adObject = banner;
                // The entry's title serves as the AnyThink placement id, here and in the
                // interstitial branch.
                banner.setPlacementId(entry.getTitle());
                bannerListener = new BannerAdListener(this, cont, listener);
                banner.setBannerAdListener(bannerListener);
                banner.loadAd();
                break;
            }
            default: {
                // The interstitial is built on the application context; the activity only comes in
                // at show time, through bindArgs.
                ATInterstitial interstitial = new ATInterstitial(activity.getApplicationContext(), entry.getTitle());
                adObject = interstitial;
                // On this path the listener passed in must be an AdTracker, or the cast throws
                // ClassCastException.
                interstitial.setAdListener(new Listener(this, cont, (AdTracker) listener));
                interstitial.load();
                break;
            }
        }
        // The suspend call's outcome comes from cont, which the listener resumes once the SDK
        // reports success or failure.
        return cont.getResult();
    }

    @Override
    public void bindArgs(Object container, AdTracker tracker) {
        // An interstitial is shown only into an Activity and only when isAdReady is true;
        // otherwise the failure goes to the tracker and nothing is shown.
        if (kind == 2) {
            ATInterstitial interstitial = (ATInterstitial) adObject;
            if (!(container instanceof Activity)) {
                tracker.reportShowFailure(ErrorCode.INVALID_CONTAINER.code, c_2.I(""));
            } else if (interstitial == null || !interstitial.isAdReady()) {
                tracker.reportShowFailure(ErrorCode.AD_NOT_LOADED.code, c_2.I(""));
            } else {
                // A new Listener with no continuation replaces the load listener, so show, click
                // and close callbacks reach this tracker.
                interstitial.setAdListener(new Listener(this, null, tracker));
                interstitial.show((Activity) container);
            }
            return;
        }
        // The container is checked before the ad, so a wrong container with no ad loaded reports
        // INVALID_CONTAINER.
        if (!(container instanceof ViewGroup)) {
            tracker.reportShowFailure(ErrorCode.INVALID_CONTAINER.code, c_2.I(""));
            return;
        }
        if (adObject == null) {
            tracker.reportShowFailure(ErrorCode.AD_NOT_LOADED.code, c_2.I(""));
            return;
        }
        // Giving the tracker to the banner listener lets later banner clicks reach the show
        // tracker.
        if (bannerListener != null) {
            bannerListener.clickCallback = tracker;
        }
        // Both banner types are Views, so the stored object is placed into the container as it is.
        BaseLoader.attachView((ViewGroup) container, (android.view.View) adObject);
        tracker.trackViewVisibility(container, isActive, this);
    }

    /** AnyThink's interstitial callbacks: the load resumes the request, the show reports to the tracker. */
    static final class Listener implements ATInterstitialListener {
        final AdapterLoader loader;
        /**
         * Null when the listener is created for showing in bindArgs; only the load callbacks use
         * it.
         */
        final CancellableContinuationImpl continuation;
        final AdTracker tracker;

        Listener(AdapterLoader loader, CancellableContinuationImpl continuation, AdTracker tracker) {
            this.loader = loader;
            this.continuation = continuation;
            this.tracker = tracker;
        }

        @Override
        public void onInterstitialAdLoaded() {
            tracker.onAdLoaded(loader);
            CoroutineUtils.resumeWithValue(loader, continuation);
        }

        @Override
        public void onInterstitialAdLoadFail(AdError adError) {
            // AnyThink gives its error code as a string, which is parsed to an int. A null error
            // or code becomes -1, and a null description becomes an empty message.
            int code = adError != null && adError.getCode() != null ? Integer.parseInt(adError.getCode()) : -1;
            String desc = adError != null && adError.getDesc() != null ? adError.getDesc() : "";
            CoroutineUtils.resumeWithError(continuation, new CodedException(code, desc));
        }

        @Override
        public void onInterstitialAdClicked(ATAdInfo info) {
            tracker.reportClick();
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo info) {
            // Visibility is reported with a null container, since the interstitial covers the
            // activity rather than sitting inside a view.
            tracker.trackViewVisibility(null, loader.isActive, loader);
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo info) {
            tracker.reportClose();
        }

        /**
         * The three video callbacks report nothing.
         */
        @Override
        public void onInterstitialAdVideoStart(ATAdInfo info) {
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo info) {
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
        }
    }
}
