/*
 * Collects the sizesFlow of the repository returned by MainViewModel.getRepository, routing each
 * emitted map to a StateCollector of kind 0 so that the owning ReviewFragment's category counts
 * are refreshed. The other collection jobs reach their flow through the fragment's shared view
 * model; this one reads the repository through a static call. The label goes from 0 to 1 before
 * collect. Label 1 only rethrows a failure from the resume value, and the trailing throw ends any
 * path where collection returns.
 */
package app.filepick;

import androidx.fragment.app.a0_2;

import com.zalvifen.focus.core.AllDocumentFocus;

import com.bumptech.glide.c_2;

import app.filelist.TooltipCallback;
import app.main.MainViewModel;
import appcore.AppContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lang.Unit;
import suspending.ContinuationImpl;

public final class ObserveSettingsJob extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;
    public final ReviewFragment owner;

    public ObserveSettingsJob(ReviewFragment reviewFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = reviewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveSettingsJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ObserveSettingsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(obj);
            AppContext companion = AllDocumentFocus.companion;
            companion.getClass();
            TooltipCallback fileRepository = MainViewModel.getRepository();
            // Kind 0 treats each emission as a map from category id to count, writes the counts
            // into the matching ListItems and then pushes the list to the adapter.
            StateCollector stateCollector = new StateCollector(this.owner, 0);
            this.label = 1;
            if (fileRepository.sizesFlow.collect(stateCollector, this) == coroutineSingletons) {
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
