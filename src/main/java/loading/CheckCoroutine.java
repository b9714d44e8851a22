/*
 * Coroutine that waits for the first value on a PageStore.shared channel and returns it. As with
 * firstOrNull, the result is null if the flow ends without emitting. LoadingFlowCoroutine awaits
 * it on its non-mode-1 path, then drops the channel's replay entry.
 */
package loading;

import ag.a_2;

import bg.g_2;

import com.bumptech.glide.c_2;

import app.docs.PageStore;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import vf.y_2;

import kotlin.coroutines.Continuation;

public final class CheckCoroutine extends g_2 implements Function2<Object, Object, Object> {
    public int label;

    public CheckCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckCoroutine(continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // invoke ignores the scope and builds a fresh instance, so each call starts at label 0.
        return new CheckCoroutine(continuation).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 1 means firstOrNull suspended earlier; obj is then its resumed value and becomes
        // the result. Any other nonzero label is an invalid state.
        if (i != 0) {
            if (i == 1) {
                w_2.n0(obj);
                return obj;
            }
            throw new IllegalStateException(c_2.I(""));
        }
        w_2.n0(obj);
        // The label is set before the call, so a later resume enters the label-1 branch.
        this.label = 1;
        Object v = FlowKt.firstOrNull(PageStore.shared.getChannel(c_2.I(""), true), this);
        // The suspended marker is passed up so the caller waits; any other value, including null,
        // is the coroutine's result.
        return v == coroutineSingletons ? coroutineSingletons : v;
    }
}
