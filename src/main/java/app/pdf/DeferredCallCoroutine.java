/*
 * A two-argument suspend lambda, written as a state-machine continuation, that ignores its scope
 * argument and sends one request to the shared PageStore with true flags. label records the resume
 * point: 0 starts the send, and 1 means the send suspended earlier and has now finished, so only a
 * carried failure is rethrown.
 */
package app.pdf;

import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.docs.PageStore;
import suspend.ContinuationImpl;

public final class DeferredCallCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;

    public DeferredCallCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeferredCallCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so every launch has its own label; the
        // scope is cast but not kept.
        return ((DeferredCallCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        // Any label other than 0 or 1 is an impossible resume point and fails at once.
        if (i != 0) {
            if (i == 1) {
                CoroutineUtils.throwOnFailure(obj);
                return unit;
            }
            throw new IllegalStateException(c_2.I(""));
        }
        CoroutineUtils.throwOnFailure(obj);
        PageStore store = PageStore.shared;
        Boolean bool = Boolean.TRUE;
        // label is set before the call so that, if send suspends, the later resume lands in the
        // label 1 branch and does not send twice.
        this.label = 1;
        // COROUTINE_SUSPENDED from send is passed up unchanged so the caller suspends too; any
        // other result means the send finished at once.
        if (store.send(c_2.I(""), true, bool, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return unit;
    }
}
