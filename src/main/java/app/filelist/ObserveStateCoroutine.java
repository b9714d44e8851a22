/*
 * Starts collecting from the owner's pageAdapter with a StateObserver built for the owner with
 * argument 1. If pageAdapter is null, the body returns Unit at once without collecting. When
 * collect suspends, the coroutine finishes only once it is resumed with label 1, which just
 * rethrows any failure.
 */
package app.filelist;

import kotlin.coroutines.Continuation;

import app.lambda.PageAdapter;
import app.lambda.StateObserver;

import app.coroutine.jvm.SuspendLambda;

import com.bumptech.glide.c_2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineUtils;

import app.lang.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ObserveStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final TooltipCallback owner;

    public ObserveStateCoroutine(TooltipCallback tooltipCallback, Continuation continuation) {
        super(2, continuation);
        this.owner = tooltipCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ObserveStateCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ObserveStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            // Any label beyond 1 is an invalid resume and throws.
            if (state != 1) {
                throw new IllegalStateException(c_2.I(""));
            }
            CoroutineUtils.throwOnFailure(result);
        } else {
            CoroutineUtils.throwOnFailure(result);
            TooltipCallback tooltipCallback = this.owner;
            // Read once at start, so a pageAdapter assigned later is not picked up by this run.
            PageAdapter pageAdapter = tooltipCallback.pageAdapter;
            if (pageAdapter != null) {
                StateObserver observer = new StateObserver(tooltipCallback, 1);
                // Set before collecting so that the resume after a suspended collect lands in the
                // label 1 branch.
                this.label = 1;
                if (pageAdapter.collect(observer, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
