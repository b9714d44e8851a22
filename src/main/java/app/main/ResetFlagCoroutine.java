/*
 * Coroutine body that emits Boolean.FALSE into the main view model's messages flow and then
 * completes with Unit. ShowBannerAdCoroutine launches it right after starting a banner load. State
 * 0 makes the emit call, and state 1 is the resume after emit suspended.
 */
package app.main;

import kotlin.coroutines.Continuation;
import basics.Unit;
import com.zalvifen.focus.ui.main.MainPageAct;
import com.bumptech.glide.c_2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import kotlin.reflect.KProperty;

public final class ResetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final MainPageAct activity;

    public ResetFlagCoroutine(MainPageAct mainPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = mainPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetFlagCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(obj);
            KProperty[] kPropertyArr = MainPageAct.propertyRefs;
            MainViewModel viewModel = this.activity.getViewModel();
            Boolean bool = Boolean.FALSE;
            // Set before emit, so a resume after suspension goes to the state 1 branch instead of
            // emitting a second time.
            this.state = 1;
            // If emit completes at once, control falls through to the final return, and the body
            // finishes in one call without suspending.
            if (viewModel.messages.emit(bool, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            throw new IllegalStateException(c_2.I(""));
        } else {
            // On resume, a failure from emit is rethrown. Otherwise the body returns Unit.
            CoroutineUtils.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
