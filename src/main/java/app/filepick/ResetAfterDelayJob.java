/*
 * Waits 40 ms, then dismisses the owning ReviewFragment's current tooltip if there is one and
 * calls showTooltip(false). StateCollector launches it for permission and message updates once the
 * shared model reports loaded, so each such update after loading schedules one reset.
 */
package app.filepick;

import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lang.Unit;
import suspending.ContinuationImpl;
import tooltip.TooltipHandle;

public final class ResetAfterDelayJob extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;
    public final ReviewFragment owner;

    public ResetAfterDelayJob(ReviewFragment reviewFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = reviewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetAfterDelayJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetAfterDelayJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(obj);
            this.label = 1;
            // delay takes milliseconds. Because label is already 1, resuming after the 40 ms skips
            // straight to the tooltip step.
            if (CoroutineUtils.delay(40L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            CoroutineUtils.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(c_2.I(""));
        }
        TooltipHandle tooltipHandle = this.owner.tooltip;
        // The tooltip field may be null, so dismiss is called only when a tooltip is present;
        // showTooltip(false) runs in either case.
        if (tooltipHandle != null) {
            tooltipHandle.dismiss();
        }
        this.owner.showTooltip(false);
        return Unit.INSTANCE;
    }
}
