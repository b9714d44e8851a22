/*
 * Coroutine body that asks PageLoader to show an interstitial over the office activity with an
 * AdCallback of kind 0. It has no label and never suspends. One pass builds the callback, gathers
 * the view model's currentParams and makes the call, then returns Unit. Through AdCallback, the
 * stored callback runs when the ad is closed or fails to show, and the activity is marked
 * exit-ready once the ad is shown.
 */
package app.office.actions;

import com.zalvifen.focus.ui.func.office.OfficeViewePageAct;

import kotlin.coroutines.Continuation;
import app.loader2.PageLoader;
import continuation.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.Unit;
import com.bumptech.glide.c_2;

public final class ShowInterstitialSuspend extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final OfficeViewePageAct activity;
    public final Function0 callback;

    public ShowInterstitialSuspend(OfficeViewePageAct officeViewePageAct, Function0 callback, Continuation completion) {
        super(2, completion);
        this.activity = officeViewePageAct;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowInterstitialSuspend block = (ShowInterstitialSuspend) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped and Unit is returned, since the body either returns Unit in
        // one pass or throws.
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowInterstitialSuspend(activity, callback, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        PageLoader loader = PageLoader.instance;
        String placement = c_2.I("");
        AdCallback adCallback = new AdCallback(callback, activity, 0);
        int defaultIndex = OfficeViewePageAct.DEFAULT_INDEX;
        // currentParams is built at call time, so it carries the view model's two string values as
        // they are at this moment.
        PageLoader.showInterstitial(loader, activity, placement, adCallback, 0, null, activity.getViewModel().currentParams(), 24);
        return Unit.INSTANCE;
    }
}
