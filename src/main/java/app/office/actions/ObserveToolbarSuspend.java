/*
 * Coroutine body that keeps the office activity's panels in step with the view model's
 * toolbarVisible flow by collecting it with a ToolbarStateCollector of kind 1. Label 0 begins
 * collecting and suspends, label 1 is the resume if collect ever returns, and other labels throw.
 * A StateFlow collect does not return by itself, so cancelling the coroutine is what ends
 * observation. The closing throw is reached only if collect returns.
 */
package app.office.actions;

import androidx.fragment.app.a0_2;

import com.zalvifen.focus.ui.func.office.OfficeViewePageAct;
import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;
import continuation.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import core.Unit;

public final class ObserveToolbarSuspend extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final OfficeViewePageAct activity;
    public int label;

    public ObserveToolbarSuspend(OfficeViewePageAct officeViewePageAct, Continuation completion) {
        super(2, completion);
        this.activity = officeViewePageAct;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((ObserveToolbarSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ObserveToolbarSuspend(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.label;
        if (step == 0) {
            CoroutineUtils.throwOnFailure(result);
            int defaultIndex = OfficeViewePageAct.DEFAULT_INDEX;
            OfficeViewePageAct officeViewePageAct = this.activity;
            // The first emission is the flow's current value. With the initial true, this animates
            // the bottom panel in as soon as collection starts.
            MutableStateFlow toolbarVisible = officeViewePageAct.getViewModel().toolbarVisible;
            ToolbarStateCollector collector = new ToolbarStateCollector(officeViewePageAct, 1);
            this.label = 1;
            if (toolbarVisible.collect(collector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (step != 1) {
            throw new IllegalStateException(c_2.I(""));
        } else {
            CoroutineUtils.throwOnFailure(result);
        }
        throw new a0_2();
    }
}
