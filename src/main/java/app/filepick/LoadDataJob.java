/*
 * Collects the shared MainViewModel's permissionState flow for as long as the coroutine lives,
 * handing each value to a StateCollector of kind 1 bound to the owning ReviewFragment. The label
 * moves from 0 to 1 just before collect, so a resume enters the label-1 branch, which only
 * rethrows a failure. Collection is not expected to return; if it does, the method ends by
 * throwing rather than returning a value.
 */
package app.filepick;

import androidx.fragment.app.a0_2;

import com.bumptech.glide.c_2;

import app.main.MainViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lang.Unit;
import kotlin.reflect.KProperty;
import suspending.ContinuationImpl;

public final class LoadDataJob extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;
    public final ReviewFragment owner;

    public LoadDataJob(ReviewFragment reviewFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = reviewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadDataJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LoadDataJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(obj);
            KProperty[] kPropertyArr = ReviewFragment.delegatedProperties;
            MainViewModel sharedViewModel = this.owner.getSharedViewModel();
            // Kind 1 selects the permission branch of StateCollector.emit, which shows the
            // permission request view unless the status is GRANTED.
            StateCollector stateCollector = new StateCollector(this.owner, 1);
            this.label = 1;
            if (sharedViewModel.permissionState.collect(stateCollector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            CoroutineUtils.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(c_2.I(""));
        }
        // Collection never completes normally.
        throw new a0_2();
    }
}
