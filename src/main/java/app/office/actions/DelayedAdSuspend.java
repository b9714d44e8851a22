/*
 * Coroutine body that waits 100 ms and then asks the office activity to show an interstitial.
 * Label 0 means first entry, label 1 means it has come back from the delay, and any other label
 * throws. After the wait the callback is wrapped in an ActionWrapper and handed, inside a new
 * ShowInterstitialSuspend, to launchWhenStarted on the object e_2.k returns for the activity.
 */
package app.office.actions;

import com.zalvifen.focus.ui.func.office.OfficeViewePageAct;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import kotlin.coroutines.Continuation;
import continuation.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import core.Unit;
import wrappers.ActionWrapper;

public final class DelayedAdSuspend extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final OfficeViewePageAct activity;
    public final Function0 callback;
    public int label;

    public DelayedAdSuspend(OfficeViewePageAct officeViewePageAct, Function0 callback, Continuation completion) {
        super(2, completion);
        this.activity = officeViewePageAct;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for the given completion through create and runs it from the
        // start, with Unit as the resume value.
        return ((DelayedAdSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is unused. The copy keeps the activity and callback and starts again
        // at label 0.
        return new DelayedAdSuspend(this.activity, this.callback, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.label;
        if (step == 0) {
            CoroutineUtils.throwOnFailure(result);
            // Label becomes 1 before delaying, so the resume after 100 ms enters the step-1 branch
            // instead of delaying a second time.
            this.label = 1;
            // If delay returns without suspending, execution falls straight through to the launch
            // below in this same call.
            if (CoroutineUtils.delay(100L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (step != 1) {
            throw new IllegalStateException(c_2.I(""));
        } else {
            // On resume the same failure check as step 0 runs on the delivered value before the
            // launch is reached.
            CoroutineUtils.throwOnFailure(result);
        }
        ActionWrapper wrappedCallback = new ActionWrapper(this.callback, 1);
        int defaultIndex = OfficeViewePageAct.DEFAULT_INDEX;
        OfficeViewePageAct officeViewePageAct = this.activity;
        officeViewePageAct.getClass();
        e_2.k(officeViewePageAct).launchWhenStarted(new ShowInterstitialSuspend(officeViewePageAct, wrappedCallback, null));
        return Unit.INSTANCE;
    }
}
