/*
 * Coroutine body that collects the main view model's permissionState, passing each value to a
 * MainPageUiCallback built with the activity and code 3. The body has no normal result. If collect
 * returns without suspending, or the body is resumed in state 1, it throws a0_2. invoke runs a
 * fresh copy but always reports the suspended marker, whatever invokeSuspend produced.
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

public final class LoadPagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final MainPageAct activity;

    public LoadPagesCoroutine(MainPageAct mainPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = mainPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPagesCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LoadPagesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The value from invokeSuspend is dropped, so a caller of invoke never sees Unit or a
        // result from this body.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(obj);
            KProperty[] kPropertyArr = MainPageAct.propertyRefs;
            MainViewModel viewModel = this.activity.getViewModel();
            MainPageUiCallback mainPageUiCallback = new MainPageUiCallback(this.activity, 3);
            // Set before collect so that the resume after suspension lands in the state 1 branch.
            this.state = 1;
            if (viewModel.permissionState.collect(mainPageUiCallback, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            // Collecting never completes normally.
            throw new androidx.fragment.app.a0_2();
        } else if (i == 1) {
            // On resume, a failure carried in obj is rethrown first. Only a successful end of
            // collection reaches the a0_2 throw.
            CoroutineUtils.throwOnFailure(obj);
            throw new androidx.fragment.app.a0_2();
        } else {
            throw new IllegalStateException(c_2.I(""));
        }
    }
}
