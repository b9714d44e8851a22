/*
 * Starts an interstitial page load for the splash activity without suspending, then returns Unit.
 * It passes the view model's title and an AdEventListener of kind 1. It also passes a map pairing
 * fixed keys with the view model's body and label. SplashFlowCollector launches it with
 * launchWhenStarted when the events flow delivers true. The load therefore begins only while the
 * activity's lifecycle is at least started. There is no label field because the body never
 * suspends and has just one state.
 */
package app.splash.flow;

import com.zalvifen.focus.ui.app.splash.AppSplashPageAct;

import kotlin.coroutines.Continuation;
import app.flow2.AdEventListener;
import app.loader2.PageLoader;
import suspending.ContinuationImpl;
import com.bumptech.glide.c_2;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.Pair;
import kotlin.Unit;
import collections.MapUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowInterstitialCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final AppSplashPageAct activity;

    public ShowInterstitialCoroutine(AppSplashPageAct appSplashPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = appSplashPageAct;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ShowInterstitialCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke discards invokeSuspend's result and returns Unit, which is correct only because
        // the body never suspends.
        ShowInterstitialCoroutine coroutine = (ShowInterstitialCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.checkResult(result);
        PageLoader loader = PageLoader.instance;
        int initialState = AppSplashPageAct.INITIAL_STATE;
        AppSplashPageAct act = this.activity;
        String title = act.getViewModel().title;
        AdEventListener listener = new AdEventListener(act, 1);
        // The 0, null and 24 arguments are passed through as given, and the loader's handling of
        // them is outside this body.
        PageLoader.load(loader, act, title, listener, 0, null, MapUtils.mapOf(new Pair[]{new Pair(c_2.I("t+iztg=="), act.getViewModel().body), new Pair(c_2.I("xe+0rg=="), act.getViewModel().label)}), 24);
        return Unit.INSTANCE;
    }
}
