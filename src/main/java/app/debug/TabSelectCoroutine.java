/*
 * Emits a pair into the fragment's selection events flow: the pager's current item as a string,
 * and the selected flag. ToggleFourthCoroutine collects that same flow. step records whether emit
 * has already been called, so a resume after a suspended emit just returns Unit.
 */
package app.debug;

import com.bumptech.glide.IntentHelper;
import coroutines.CoroutineUtils;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TabSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int step;
    public final BaseTabPagerFragment owner;
    public final boolean selected;

    public TabSelectCoroutine(BaseTabPagerFragment baseTabPagerFragment, boolean selected, Continuation continuation) {
        super(2, continuation);
        this.owner = baseTabPagerFragment;
        this.selected = selected;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TabSelectCoroutine(this.owner, this.selected, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object obj) {
        return ((TabSelectCoroutine) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.step;
        if (state == 0) {
            CoroutineUtils.throwOnFailure(obj);
            BaseTabPagerFragment baseTabPagerFragment = this.owner;
            // The page index becomes text; for example, page 3 becomes the string 3.
            String str = "" + BaseTabPagerFragment.getBinding(baseTabPagerFragment).viewPager.getCurrentItem();
            MutableSharedFlow requestManager = baseTabPagerFragment.getSelectionEvents();
            Pair pair = new Pair(str, Boolean.valueOf(this.selected));
            // step becomes 1 before emit because a MutableSharedFlow emit may suspend, and the
            // coroutine then resumes in the state 1 branch without emitting a second time.
            this.step = 1;
            if (requestManager.emit(pair, this) == suspended) {
                return suspended;
            }
        } else {
            if (state != 1) {
                // A step other than 0 or 1 means the machine was resumed wrongly.
                throw new IllegalStateException(IntentHelper.resolve(""));
            }
            CoroutineUtils.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
