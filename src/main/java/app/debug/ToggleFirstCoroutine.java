/*
 * Collects the view model's tabSwitchEvents flow for the life of the coroutine and hands each
 * value to a TabStateCollector of kind 0 bound to the host fragment. The four Toggle coroutines
 * share this shape and differ only in the flow and the collector kind: 0 here, 1 for requests, 2
 * for the tab state flow and 3 for selection events.
 */
package app.debug;

import androidx.fragment.app.NothingValueException;
import app.main.MainViewModel;
import com.bumptech.glide.IntentHelper;
import coroutines.CoroutineUtils;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleFirstCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means before collect starts and 1 means it has suspended; any other value throws on
     * resume.
     */
    public int step;
    public final BaseTabPagerFragment owner;

    public ToggleFirstCoroutine(BaseTabPagerFragment baseTabPagerFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = baseTabPagerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleFirstCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object obj) {
        ((ToggleFirstCoroutine) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.step;
        if (state == 0) {
            CoroutineUtils.throwOnFailure(obj);
            int initialTab = BaseTabPagerFragment.INITIAL_TAB;
            BaseTabPagerFragment baseTabPagerFragment = this.owner;
            MainViewModel viewModel = baseTabPagerFragment.getViewModel();
            TabStateCollector action = new TabStateCollector(baseTabPagerFragment, 0);
            // Set before collect so a resume enters the state 1 branch, which only rethrows a
            // failure carried in obj.
            this.step = 1;
            // collect runs inside this coroutine, so it ends only when the coroutine is cancelled,
            // and that reaches invokeSuspend as a failure.
            MutableSharedFlow events = viewModel.tabSwitchEvents;
            events.getClass();
            if (events.collect(action, this) == suspended) {
                return suspended;
            }
        } else {
            if (state != 1) {
                throw new IllegalStateException(IntentHelper.resolve(""));
            }
            CoroutineUtils.throwOnFailure(obj);
        }
        // Collecting never completes normally.
        throw new NothingValueException();
    }
}
