/*
 * Suspends until the page loader reports on a fetch for the view model's title, then returns true
 * or false. The request carries an extras map holding the view model's body and label. A coroutine
 * continuation wrapper is handed to an AdResultListener of kind 0. That listener resumes it with
 * true from callback b or false from callback d. SplashCoroutine starts this with async and joins
 * on it before finishing the splash animation.
 */
package app.splash.flow;

import com.zalvifen.focus.ui.app.splash.AppSplashPageAct;

import kotlin.coroutines.Continuation;
import app.loader2.PageLoader;
import suspending.ContinuationImpl;
import com.bumptech.glide.c_2;
import kotlin.jvm.functions.Function2;
import helpers.LazyKt;
import coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.Pair;
import collections.MapUtils;
import basics.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadAdCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;
    public final AppSplashPageAct activity;

    public LoadAdCoroutine(AppSplashPageAct appSplashPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = appSplashPageAct;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadAdCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadAdCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(c_2.I(""));
            }
            CoroutineUtils.checkResult(result);
        } else {
            CoroutineUtils.checkResult(result);
            // The label is set before the fetch because the listener may resume at any time. The
            // re-entry must then go through state 1 and return the delivered Boolean.
            this.label = 1;
            int initialState = AppSplashPageAct.INITIAL_STATE;
            AppSplashPageAct act = this.activity;
            act.getClass();
            CancellableContinuation continuation = new CancellableContinuation(1, LazyKt.intercepted(this));
            continuation.initCancellability();
            PageLoader.instance.fetch(act, act.getViewModel().title, new AdResultListener(continuation, 0), MapUtils.mapOf(new Pair[]{new Pair(c_2.I(""), act.getViewModel().body), new Pair(c_2.I(""), act.getViewModel().label)}));
            // getResult yields either the value the listener already delivered or the suspended
            // marker. A callback fired during fetch therefore completes this call without
            // suspending.
            result = continuation.getResult();
            if (result == suspended) {
                return suspended;
            }
        }
        // Reached from state 1 with the resumed Boolean, or from state 0 when the result was
        // already available.
        return result;
    }
}
