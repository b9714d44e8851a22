/*
 * Collects the view model's counter flow with a MainPageUiCallback of variant 0, which moves the
 * pager to each emitted index without animation. invoke discards whatever invokeSuspend returns
 * and reports COROUTINE_SUSPENDED. invokeSuspend never returns normally once collect finishes,
 * because it throws instead. This task therefore ends only through cancellation or an exception.
 */
package app.main;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.fragment.app.a0_2;
import bg.SuspendLambda;
import com.zalvifen.focus.ui.main.MainPageAct;
import com.bumptech.glide.c_2;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import qg.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MainPageObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final MainPageAct activity;

    public MainPageObserverCoroutine(MainPageAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainPageObserverCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((MainPageObserverCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The value from invokeSuspend is ignored, so a caller always sees a suspended result
        // here.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(result);
            KProperty[] propertyRefs = MainPageAct.propertyRefs;
            MainPageAct mainPageAct = activity;
            MainViewModel mainViewModel = mainPageAct.getViewModel();
            // A new collector is built on every run, bound to the same activity, with variant 0
            // selecting the pager-index behaviour.
            MainPageUiCallback mainPageCollector = new MainPageUiCallback(mainPageAct, 0);
            // Set before collect so that a resumed continuation enters the state-1 branch, which
            // checks for failure and then reaches the throw below.
            this.state = 1;
            if (mainViewModel.counter.collect(mainPageCollector, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(c_2.I(""));
        } else {
            CoroutineUtils.throwOnFailure(result);
        }
        // Collecting never completes normally
        throw new a0_2();
    }
}
