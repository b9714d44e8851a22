/*
 * Collects the fragment's tab state flow, the same MutableStateFlow that ClickHandler kind 0 sets
 * to true and TouchHandler kind 0 reads, and passes each value to a TabStateCollector of kind 2.
 * Because it is a state flow, the collector first receives the current value and then each
 * distinct change.
 */
package app.debug;

import androidx.fragment.app.NothingValueException;
import com.bumptech.glide.IntentHelper;
import coroutines.CoroutineUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleThirdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int step;
    public final BaseTabPagerFragment owner;

    public ToggleThirdCoroutine(BaseTabPagerFragment baseTabPagerFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = baseTabPagerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleThirdCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object obj) {
        ((ToggleThirdCoroutine) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.step;
        if (state == 0) {
            CoroutineUtils.throwOnFailure(obj);
            BaseTabPagerFragment baseTabPagerFragment = this.owner;
            MutableStateFlow stateManager = baseTabPagerFragment.createTabState();
            TabStateCollector action = new TabStateCollector(baseTabPagerFragment, 2);
            // step is 1 before collect, so a resume after suspension only rethrows a failure and
            // never starts a second collector.
            this.step = 1;
            if (stateManager.collect(action, this) == suspended) {
                return suspended;
            }
        } else {
            // Step values other than 0 and 1 cannot come from this machine, so they throw.
            if (state != 1) {
                throw new IllegalStateException(IntentHelper.resolve(""));
            }
            CoroutineUtils.throwOnFailure(obj);
        }
        // Collecting never completes normally.
        throw new NothingValueException();
    }
}
