/*
 * Suspend lambda that loops without end: call the action, wait for EventTracker's trackThrottled,
 * queue a flush, delay intervalMillis, and then repeat. With no exit in the loop, it stops only
 * when a step throws, for example when its coroutine is cancelled. Label 1 marks a pending
 * trackThrottled and label 2 a pending delay, and each resume re-enters at the step after the one
 * that suspended.
 */
package app.scope;

import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;
import core.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import app.ads2.EventTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import suspend.ContinuationImpl;

public final class PeriodicInvokeContinuation extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final Function0 action;
    public int label;
    public final long intervalMillis;

    public PeriodicInvokeContinuation(Function0 action, long j, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.intervalMillis = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PeriodicInvokeContinuation(this.action, this.intervalMillis, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PeriodicInvokeContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 0 runs the first action and tracking in this block; label 1 skips straight to the
        // flush; label 2, the resume after delay, falls through to the same action and tracking
        // steps that follow the delay inside the loop.
        l1: {
            if (i != 0) {
                if (i == 1) {
                    CoroutineUtils.throwOnFailure(obj);
                    break l1;
                }
                if (i != 2) {
                    throw new IllegalStateException(c_2.I(""));
                }
            }
            CoroutineUtils.throwOnFailure(obj);
            this.action.invoke();
            EventTracker.Companion.getClass();
            EventTracker firstTracker = EventTracker.instance;
            this.label = 1;
            if (firstTracker.trackThrottled(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        EventTracker tracker;
        do {
            EventTracker.Companion.getClass();
            // The flush is queued only after a tracking step has completed, and before the wait,
            // so each round's tracking comes before its flush.
            EventTracker.instance.enqueueFlush();
            this.label = 2;
            // With intervalMillis of 60000, the rounds start at least a minute apart, plus the
            // time the action and the tracking take.
            if (CoroutineUtils.delay(this.intervalMillis, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            this.action.invoke();
            EventTracker.Companion.getClass();
            tracker = EventTracker.instance;
            this.label = 1;
        } while (tracker.trackThrottled(this) != coroutineSingletons);
        return coroutineSingletons;
    }
}
