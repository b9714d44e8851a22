/*
 * Emits true once into a PopViewModel's events shared flow and then completes with Unit.
 * AnimatorEndListener launches it for kind 0. CollectFlagCoroutine's collector receives the value
 * and starts the interstitial coroutine.
 */
package app.splash.flow;

import kotlin.coroutines.Continuation;
import suspending.ContinuationImpl;
import com.bumptech.glide.c_2;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlinx.coroutines.flow.MutableSharedFlow;
import basics.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlagUpdateCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;
    public final PopViewModel viewModel;

    public FlagUpdateCoroutine(PopViewModel popViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = popViewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new FlagUpdateCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke returns invokeSuspend's result directly, so the caller sees either the suspended
        // marker or Unit.
        return ((FlagUpdateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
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
            MutableSharedFlow events = viewModel.events;
            Boolean boolTrue = Boolean.TRUE;
            // The label moves to 1 before emit. If emit suspends, for example while the flow waits
            // on slow subscribers, the resumption returns Unit without emitting a second true.
            this.label = 1;
            if (events.emit(boolTrue, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
