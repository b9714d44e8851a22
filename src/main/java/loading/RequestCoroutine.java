/*
 * Coroutine that calls PageLoader.instance.fetch with the activity and the view model's pageKey.
 * It passes an AdResultListener built around an h_2 object made from this coroutine, using tag 4.
 * The coroutine's result is whatever that h_2 object's r() yields, or the value delivered when the
 * coroutine is resumed later. LoadingFlowCoroutine creates it first and awaits it last.
 */
package loading;

import ag.a_2;

import bg.g_2;

import com.zalvifen.focus.ui.loading.LoadingPageAct;

import com.bumptech.glide.c_2;

import kotlin.jvm.functions.Function2;

import p9.d_2;

import app.loader2.PageLoader;

import qg.h_2;
import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import app.splash.flow.AdResultListener;

import vf.y_2;

import kotlin.coroutines.Continuation;

public final class RequestCoroutine extends g_2 implements Function2<Object, Object, Object> {
    public final LoadingPageAct activity;
    public int label;

    public RequestCoroutine(LoadingPageAct loadingPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = loadingPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                // Label 1: obj is the value the coroutine was resumed with, and it is returned as
                // the result.
                w_2.n0(obj);
                return obj;
            }
            throw new IllegalStateException(c_2.I(""));
        }
        w_2.n0(obj);
        // The label is set before fetch, so a later resume takes the label-1 branch.
        this.label = 1;
        int i2 = LoadingPageAct.zero;
        LoadingPageAct loadingPageAct = this.activity;
        loadingPageAct.getClass();
        h_2 cancellableContinuationImpl = new h_2(1, d_2.d0(this));
        // s() is called on the object before it is handed to the listener, and r() is read only
        // after fetch returns.
        cancellableContinuationImpl.s();
        PageLoader.instance.fetch(loadingPageAct, loadingPageAct.getViewModel().pageKey, new AdResultListener(cancellableContinuationImpl, 4), null);
        Object result = cancellableContinuationImpl.r();
        // The suspended marker is passed up so the caller waits; any other value from r() is
        // returned directly.
        return result == coroutineSingletons ? coroutineSingletons : result;
    }
}
