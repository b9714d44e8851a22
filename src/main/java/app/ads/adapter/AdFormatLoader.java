/*
 * Loads and shows one ad per instance, with the SDK and ad kind chosen by the format number: 0 is
 * an IronSource interstitial, 1 a PAG 320x50 banner, 2 a PAG interstitial, 3 a PAG native ad, and
 * any other value an AnyThink native ad. doExecute suspends the caller until an SDK load callback
 * resumes the continuation with this loader or with an error. bindArgs then shows the loaded ad in
 * the given ViewGroup or Activity and reports each failure to the tracker. onStop releases SDK
 * state. The loaded SDK object passes between these calls through adObject.
 */
package app.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.zalvifen.focus.ad.interstitial.NativeInterstitialActivity;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.NativeAd;
import com.bumptech.glide.c_2;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.ironsource.mediationsdk.IronSource;

import ads.AdListener;
import ads.AdTracker;
import ads.callback.BannerAdLoadCallback;
import ads.callback.BannerInteractionCallback;
import ads.callback.InterstitialInteractionCallback;
import ads.callback.InterstitialLoadCallback;
import ads.callback.NativeAdLoadCallback;
import adconfig.AdFormat;
import codes.ErrorCode;
import app.adlistener.BaseLoader;
import app.adlistener.NativeAdViewBinder;
import app.model.SettingsEntry;
import continuations.ContinuationHelper;
import util.SheetMath;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.CancellableContinuationImpl;
import coroutines.CoroutineUtils;

/**
 * Each instance serves one format for its whole life, because format is final and every method
 * switches on it.
 */
public final class AdFormatLoader extends BaseLoader {

    /**
     * Picks the branch in every switch below; any value outside 0 to 3 takes the AnyThink native
     * branch.
     */
    public final int format;

    /**
     * Holds the SDK object for the current format. doExecute sets it to the InterstitialAdListener
     * for format 0 and to the ATNative request for the default branch. For formats 1 to 3 it is
     * read as PAGBannerAd, PAGInterstitialAd or PAGNativeAd. A null value means nothing is loaded.
     */
    public Object adObject;

    public AdFormatLoader(int i) {
        this.format = i;
    }

    @Override // app.adlistener.BaseLoader
    public final void onStop() {
        // Format 0 unregisters the IronSource interstitial listener and drops the reference.
        // Format 1 destroys the banner if one was loaded. The other formats release nothing here.
        switch (this.format) {
            case 0:
                IronSource.removeInterstitialListener();
                this.adObject = null;
                return;
            case 1:
                PAGBannerAd pAGBannerAd = (PAGBannerAd) this.adObject;
                if (pAGBannerAd != null) {
                    pAGBannerAd.destroy();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // app.adlistener.BaseLoader
    public final Object doExecute(FragmentActivity context, SettingsEntry task, AdListener callback, Continuation continuation) {
        switch (this.format) {
            case 0:
                // Wraps the caller's intercepted continuation so that an SDK callback can resume
                // it later. getResult returns the value already delivered if resumption has
                // happened, or COROUTINE_SUSPENDED, which makes the caller suspend.
                CancellableContinuationImpl continuation2 = new CancellableContinuationImpl(1, ContinuationHelper.intercepted(continuation));
                continuation2.initCancellability();
                // The listener holds this loader, the continuation and the tracker. It is kept in
                // adObject so that bindArgs can later give it the activity and the show tracker.
                InterstitialAdListener interstitialListener = new InterstitialAdListener(this, continuation2, (AdTracker) callback);
                this.adObject = interstitialListener;
                // The listener is registered before any load starts, so the load result reaches
                // it.
                IronSource.setLevelPlayInterstitialListener(interstitialListener);
                // If an interstitial is already ready, the tracker is notified and the
                // continuation is resumed at once with this loader. getResult then returns the
                // loader without suspending, and no new load is requested.
                if (IronSource.isInterstitialReady()) {
                    ((AdTracker) callback).onAdLoaded(this);
                    CoroutineUtils.resumeWithValue(this, continuation2);
                } else {
                    IronSource.loadInterstitial();
                }
                Object result = continuation2.getResult();
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            case 1:
                CancellableContinuationImpl continuation3 = new CancellableContinuationImpl(1, ContinuationHelper.intercepted(continuation));
                continuation3.initCancellability();
                // The task's title is passed as the ad slot id, and the banner size is fixed at
                // 320x50. The callback gets the continuation and this loader so it can resume with
                // it.
                PAGBannerAd.loadAd(task.getTitle(), new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), new BannerAdLoadCallback(continuation3, this, callback));
                Object result2 = continuation3.getResult();
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result2;
            case 2:
                CancellableContinuationImpl continuation4 = new CancellableContinuationImpl(1, ContinuationHelper.intercepted(continuation));
                continuation4.initCancellability();
                // Same suspend pattern for a PAG interstitial. InterstitialLoadCallback is the one
                // that resumes continuation4.
                PAGInterstitialAd.loadAd(task.getTitle(), new PAGInterstitialRequest(), new InterstitialLoadCallback(this, continuation4, callback));
                Object result3 = continuation4.getResult();
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result3;
            case 3:
                CancellableContinuationImpl continuation5 = new CancellableContinuationImpl(1, ContinuationHelper.intercepted(continuation));
                continuation5.initCancellability();
                // Same suspend pattern for a PAG native ad, resumed by NativeAdLoadCallback.
                PAGNativeAd.loadAd(task.getTitle(), new PAGNativeRequest(), new NativeAdLoadCallback(this, continuation5, callback));
                Object result4 = continuation5.getResult();
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result4;
            default:
                CancellableContinuationImpl continuation6 = new CancellableContinuationImpl(1, ContinuationHelper.intercepted(continuation));
                continuation6.initCancellability();
                nativead.NativeAdLoadCallback nativeAdLoadCallback = new nativead.NativeAdLoadCallback(this, continuation6, callback);
                // The AnyThink request is built on the application context. It is stored in
                // adObject before makeAdRequest, so bindArgs can later read the loaded NativeAd
                // from it.
                ATNative aTNative = new ATNative(context.getApplicationContext(), task.getTitle(), nativeAdLoadCallback);
                this.adObject = aTNative;
                aTNative.makeAdRequest();
                Object result5 = continuation6.getResult();
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result5;
        }
    }

    /**
     * Shows the loaded ad in arg. Interstitials need a FragmentActivity, banners need a ViewGroup,
     * and native ads take a ViewGroup for inline display or any Activity for full screen through
     * NativeInterstitialActivity. A wrong arg type is reported as INVALID_CONTAINER, and a missing
     * or unprepared ad as AD_NOT_LOADED. Each path reports at most once and then returns.
     */
    @Override // app.adlistener.BaseLoader
    public final void bindArgs(Object arg, AdTracker intentToBind) {
        // No-op callback handed to prepareAction on both native paths.
        kotlin.jvm.functions.Function0<Unit> binder = () -> Unit.INSTANCE;
        String pattern = "";
        int errorCodeForInstance = 0;
        // stays non-null only when the native interstitial was launched
        Unit unit = Unit.INSTANCE;
        switch (this.format) {
            case 0: {
                if (arg instanceof FragmentActivity) {
                    // Readiness is checked again at show time. If no interstitial is ready, the
                    // code falls through and reports AD_NOT_LOADED.
                    if (IronSource.isInterstitialReady()) {
                        InterstitialAdListener listener = (InterstitialAdListener) this.adObject;
                        if (listener != null) {
                            // The listener receives the activity and the show tracker before
                            // showInterstitial, so its show callbacks report against them. A null
                            // listener does not block the show.
                            listener.activity = (FragmentActivity) arg;
                        }
                        if (listener != null) {
                            listener.showTracker = intentToBind;
                        }
                        IronSource.showInterstitial();
                        return;
                    }
                    errorCodeForInstance = ErrorCode.AD_NOT_LOADED.code;
                } else {
                    errorCodeForInstance = ErrorCode.INVALID_CONTAINER.code;
                }

                // Shared failure report for this case. Only the code chosen in the branch above
                // differs.
                String message = c_2.I(pattern);
                intentToBind.reportShowFailure(errorCodeForInstance, message);
                return;
            }
            case 1: {
                if (arg instanceof ViewGroup) {
                    PAGBannerAd pAGBannerAd = (PAGBannerAd) this.adObject;
                    int errorCode = ErrorCode.AD_NOT_LOADED.code;
                    if (pAGBannerAd != null) {
                        // Interaction events are routed to the tracker before the banner view is
                        // placed in the container and visibility tracking starts.
                        pAGBannerAd.setAdInteractionListener(new BannerInteractionCallback(intentToBind));
                        BaseLoader.attachView((ViewGroup) arg, pAGBannerAd.getBannerView());
                        intentToBind.trackViewVisibility(arg, this.isActive, this);
                        return;
                    } else {
                        String message = c_2.I("");
                        intentToBind.reportShowFailure(errorCode, message);
                        return;
                    }
                }
                // Any arg that is not a ViewGroup cannot host a banner.
                int errorCode = ErrorCode.INVALID_CONTAINER.code;
                String message = c_2.I(pattern);
                intentToBind.reportShowFailure(errorCode, message);
                return;
            }
            case 2: {
                if (arg instanceof FragmentActivity) {
                    PAGInterstitialAd pAGInterstitialAd = (PAGInterstitialAd) this.adObject;
                    int errorCode = ErrorCode.AD_NOT_LOADED.code;
                    if (pAGInterstitialAd != null) {
                        // The interaction callback gets the tracker, the activity and this loader
                        // before show is called on that activity.
                        pAGInterstitialAd.setAdInteractionCallback(new InterstitialInteractionCallback(intentToBind, arg, this));
                        pAGInterstitialAd.show((Activity) arg);
                        return;
                    } else {
                        String message = c_2.I("");
                        intentToBind.reportShowFailure(errorCode, message);
                        return;
                    }
                }
                int errorCode = ErrorCode.INVALID_CONTAINER.code;
                String message = c_2.I(pattern);
                intentToBind.reportShowFailure(errorCode, message);
                return;
            }
            case 3: {
                if (arg instanceof ViewGroup) {
                    PAGNativeAd pAGNativeAd = (PAGNativeAd) this.adObject;
                    int errorCode = ErrorCode.AD_NOT_LOADED.code;
                    // prepareAction builds the view binder for the PAG native ad. A null result,
                    // whatever its cause, ends in AD_NOT_LOADED.
                    NativeAdViewBinder prepared = prepareAction(AdFormat.PANGLE_NATIVE, pAGNativeAd, intentToBind, binder);
                    if (prepared != null) {
                        BaseLoader.attachView((ViewGroup) arg, prepared.adContainer);
                        intentToBind.trackViewVisibility(arg, this.isActive, this);
                        return;
                    } else {
                        String message = c_2.I("");
                        intentToBind.reportShowFailure(errorCode, message);
                        return;
                    }
                }
                // When arg is not a ViewGroup, an Activity is still accepted, and the native ad
                // then opens full screen instead of inline.
                if (!(arg instanceof Activity)) {
                    int errorCode = ErrorCode.INVALID_CONTAINER.code;
                    String message = c_2.I(pattern);
                    intentToBind.reportShowFailure(errorCode, message);
                    return;
                }
                PAGNativeAd pAGNativeAd = (PAGNativeAd) this.adObject;
                NativeAdViewBinder nativeAdViewBinder = prepareAction(AdFormat.PANGLE_NATIVE, pAGNativeAd, intentToBind, binder);
                if (nativeAdViewBinder != null) {
                    int requestCode = NativeInterstitialActivity.LAUNCH_REQUEST_CODE;
                    Activity activity = (Activity) arg;
                    // SheetMath carries the tracker, the activity and this loader into the
                    // full-screen activity. Its last argument is 2 on this PAG path and 3 on the
                    // AnyThink path.
                    NativeInterstitialActivity.showNativeInterstitial(activity, nativeAdViewBinder, new SheetMath(intentToBind, arg, this, 2));
                } else {
                    // A failed preparation clears unit, so the check below reports AD_NOT_LOADED.
                    unit = null;
                }

                if (unit != null) {
                    return;
                }
                String message = c_2.I(pattern);
                intentToBind.reportShowFailure(ErrorCode.AD_NOT_LOADED.code, message);
                return;
            }
            default: {
                if (arg instanceof ViewGroup) {
                    AdFormat adFormat = AdFormat.ANYTHINK_NATIVE;
                    ATNative aTNative = (ATNative) this.adObject;
                    // A null ATNative yields a null NativeAd, which prepareAction still receives.
                    // A null binder then leads to AD_NOT_LOADED.
                    NativeAd nativeAd = aTNative != null ? aTNative.getNativeAd() : null;
                    NativeAdViewBinder prepared = prepareAction(adFormat, nativeAd, intentToBind, binder);
                    if (prepared != null) {
                        BaseLoader.attachView((ViewGroup) arg, prepared.adContainer);
                        intentToBind.trackViewVisibility(arg, this.isActive, this);
                        return;
                    } else {
                        int errorCode = ErrorCode.AD_NOT_LOADED.code;
                        String message = c_2.I(pattern);
                        intentToBind.reportShowFailure(errorCode, message);
                        return;
                    }
                }
                if (!(arg instanceof Activity)) {
                    int errorCode = ErrorCode.INVALID_CONTAINER.code;
                    String message = c_2.I(pattern);
                    intentToBind.reportShowFailure(errorCode, message);
                    return;
                }
                AdFormat adFormat = AdFormat.ANYTHINK_NATIVE;
                ATNative aTNative = (ATNative) this.adObject;
                NativeAd nativeAd = aTNative != null ? aTNative.getNativeAd() : null;
                // Same preparation as the ViewGroup branch, repeated for the full-screen Activity
                // path.
                NativeAdViewBinder prepared = prepareAction(adFormat, nativeAd, intentToBind, binder);
                if (prepared != null) {
                    int requestCode = NativeInterstitialActivity.LAUNCH_REQUEST_CODE;
                    Activity activity = (Activity) arg;
                    NativeInterstitialActivity.showNativeInterstitial(activity, prepared, new SheetMath(intentToBind, arg, this, 3));
                } else {
                    unit = null;
                }
                if (unit != null) {
                    return;
                }
                String message = c_2.I(pattern);
                intentToBind.reportShowFailure(ErrorCode.AD_NOT_LOADED.code, message);
                return;
            }
        }
    }
}
