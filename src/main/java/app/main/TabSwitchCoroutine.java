/*
 * Emits the pager position captured at click time into the view model's tabSwitchEvents shared
 * flow, then completes. Apart from the target flow, it matches the reselect coroutine: create
 * copies owner and position into a new instance, and invokeSuspend uses state to run the emit
 * once.
 */
package app.main;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import bg.SuspendLambda;
import com.bumptech.glide.c_2;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import qg.CoroutineUtils;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TabSwitchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final MainViewModel owner;
    public final int position;

    public TabSwitchCoroutine(MainViewModel mainViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.owner = mainViewModel;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TabSwitchCoroutine(this.owner, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TabSwitchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(result);
            MutableSharedFlow readerPageList = owner.tabSwitchEvents;
            // Boxing is needed because the shared flow's emit takes an Object.
            Object value = new Integer(position);
            // Recorded before emit. A suspended emit resumes into state 1, which only rethrows a
            // failure and returns Unit, so the value is not sent twice.
            state = 1;
            if (readerPageList.emit(value, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(c_2.I(""));
        } else {
            CoroutineUtils.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
