/*
 * Coroutine body that, given a StateHolder, reads the current MainViewModel from its state flow
 * and collects that model's permission state into a CloseAction built from the holder. It follows
 * the Kotlin state-machine pattern: state 0 starts collection and moves to 1 before the suspending
 * call, so a resumption lands in the state-1 branch. Because collection is not expected to end,
 * both a direct return from collect and a resumption without failure end by throwing a0_2.
 */
package app.flow;

import androidx.fragment.app.a0_2;
import kotlinx.coroutines.CoroutineScope;
import app.coroutine.CoroutineUtils;
import kotlin.coroutines.Continuation;
import app.coroutine.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.main.MainViewModel;

public final class StateCollector extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final StateHolder owner;
    public int state;

    public StateCollector(StateHolder owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateCollector(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StateCollector stateCollector = (StateCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stateCollector.invokeSuspend(unit);
        // On a normal return, invoke starts the body and then reports suspension to its caller,
        // discarding whatever invokeSuspend produced.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                CoroutineUtils.throwOnFailure(result);
                throw new a0_2();
            }
            throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
        }
        CoroutineUtils.throwOnFailure(result);
        StateHolder listener = this.owner;
        CloseAction collector = new CloseAction(listener);
        this.state = 1;
        // Collecting never completes normally
        if (((MainViewModel) listener.stateFlow.getValue()).permissionState.collect(collector, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        throw new a0_2();
    }
}
