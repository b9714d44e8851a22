/*
 * A coroutine body with one suspension point. invoke makes a fresh copy for the given continuation
 * and runs it. invokeSuspend emits the fragment's tag, or an empty string, paired with enabled to
 * the view model's pageList, and resumes through label 1 when the emit suspends.
 */
package app.reader;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.CoroutineUtils;
import kotlin.coroutines.Continuation;
import app.coroutine.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import util.base.Unit;

/** Select mode of a recents list: emits (the list's tag, on/off) on its page's selection events. */
public final class SelectionUpdateTask extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;
    public final DocumentReaderFragment fragment;
    public final boolean enabled;

    public SelectionUpdateTask(final DocumentReaderFragment fragment, final boolean enabled, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectionUpdateTask(this.fragment, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SelectionUpdateTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label != 0) {
            if (this.label != 1) {
                // No other label is reachable from this single suspension point.
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
            CoroutineUtils.throwOnFailure(result);
        } else {
            CoroutineUtils.throwOnFailure(result);
            String tag = this.fragment.getTag();
            // label is set before emit, so a suspended emit resumes in the branch that only checks
            // the result.
            this.label = 1;
            // A shared flow without buffer or replay suspends here until every subscriber has
            // taken the pair, and it returns at once when nobody collects.
            if (this.fragment.getViewModel2().getPageList().emit(new Pair(tag != null ? tag : "", enabled), this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
