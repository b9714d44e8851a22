/*
 * Coroutine body that collects the splash view model's events shared flow and hands each value to
 * a SplashFlowCollector of kind 0. That collector starts the interstitial step whenever the value
 * is true. invokeSuspend is a two-state machine: label 0 starts collecting and label 1 is the
 * resume point. Collecting a shared flow never returns normally, so only cancellation of the
 * launching scope ends this coroutine.
 */
package app.splash.flow;

import androidx.fragment.app.a0_2;

import com.zalvifen.focus.ui.app.splash.AppSplashPageAct;

import kotlin.coroutines.Continuation;
import suspending.ContinuationImpl;
import com.bumptech.glide.c_2;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlinx.coroutines.flow.MutableSharedFlow;
import basics.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectFlagCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;
    public final AppSplashPageAct activity;

    public CollectFlagCoroutine(AppSplashPageAct appSplashPageAct, Continuation continuation) {
        super(2, continuation);
        activity = appSplashPageAct;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CollectFlagCoroutine(activity, continuation);
    }

    /**
     * Builds a fresh instance via create, runs it, and reports suspended to the caller whatever
     * invokeSuspend returned.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((CollectFlagCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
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
            int initialState = AppSplashPageAct.INITIAL_STATE;
            PopViewModel popViewModel = activity.getViewModel();
            SplashFlowCollector collector = new SplashFlowCollector(activity, 0);
            // The label is set before collect so a resumption re-enters at state 1 instead of
            // subscribing a second time.
            this.label = 1;
            MutableSharedFlow events = popViewModel.events;
            // Dereferences the flow so that a null field fails here with NullPointerException.
            events.getClass();
            if (events.collect(collector, this) == suspended) {
                return suspended;
            }
        }
        // Collecting never completes normally
        throw new a0_2();
    }
}
