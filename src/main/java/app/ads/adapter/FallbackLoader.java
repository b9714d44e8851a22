/*
 * Loads and shows one ironSource LevelPlay native ad. doExecute builds the ad with a
 * NativeAdListener that holds a wrapped continuation and starts the load, so the request ends when
 * the listener resumes it. bindArgs has the base class build a view for the loaded ad, attaches
 * that view into a ViewGroup and starts visibility tracking. onStop destroys the ad and clears it.
 */
package app.ads.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.c_2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;

import adconfig.AdFormat;
import ads.AdListener;
import ads.AdTracker;
import app.adlistener.BaseLoader;
import app.adlistener.NativeAdViewBinder;
import app.model.SettingsEntry;
import codes.ErrorCode;
import coroutines.CancellableContinuationImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** ironSource LevelPlay native ad. */
public final class FallbackLoader extends BaseLoader {
    public LevelPlayNativeAd adObject;
    public NativeAdListener listener;

    @Override
    public void onStop() {
        if (adObject != null) {
            adObject.destroyAd();
        }
        adObject = null;
    }

    @Override
    public Object doExecute(FragmentActivity activity, SettingsEntry entry, AdListener source, Continuation continuation) {
        CancellableContinuationImpl cont = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation));
        cont.initCancellability();
        // Stored in a field because bindArgs later gives it the show tracker for clicks, so
        // bindArgs depends on doExecute having run first.
        listener = new NativeAdListener(this, cont, source);
        adObject = new LevelPlayNativeAd.Builder().withListener(listener).build();
        adObject.loadAd();
        return cont.getResult();
    }

    @Override
    public void bindArgs(Object container, AdTracker tracker) {
        if (!(container instanceof ViewGroup)) {
            tracker.reportShowFailure(ErrorCode.INVALID_CONTAINER.code, c_2.I(""));
            return;
        }
        // prepareAction builds the native view for the LEVELPLAY_NATIVE format from adObject; a
        // null binder is reported as not loaded, and the lambda passed in does nothing.
        NativeAdViewBinder binder = prepareAction(AdFormat.LEVELPLAY_NATIVE, adObject, tracker, () -> Unit.INSTANCE);
        if (binder == null) {
            tracker.reportShowFailure(ErrorCode.AD_NOT_LOADED.code, c_2.I(""));
            return;
        }
        listener.clickCallback = tracker;
        // The binder's adContainer, not the ad object, is the view placed into the container.
        BaseLoader.attachView((ViewGroup) container, binder.adContainer);
        tracker.trackViewVisibility(container, isActive, this);
    }
}
