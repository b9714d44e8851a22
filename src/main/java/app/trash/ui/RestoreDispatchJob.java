/*
 * Runs restoration of the given trash items on Dispatchers.DEFAULT. It calls withContext with a
 * RestoreJob as the block and completes with Unit once that block returns. label 0 starts the
 * switch; label 1 means it resumed after withContext finished. The isAll flag goes unchanged to
 * RestoreJob.
 */
package app.trash.ui;

import com.zalvifen.focus.ui.func.trash.TrashPageAct;
import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;

import core.Unit;

import coroutineimpl.ContinuationImpl;

import coroutines.CoroutineUtils;
import coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RestoreDispatchJob extends ContinuationImpl implements Function2<Object, Object, Object> {
    /**
     * The step to resume at: 0 before the dispatcher switch, 1 after it.
     */
    public int label;
    public final TrashPageAct activity;
    public final List items;
    /**
     * isAll is not read here; it is only forwarded to RestoreJob.
     */
    public final boolean isAll;

    public RestoreDispatchJob(TrashPageAct trashPageAct, List list, boolean z, Continuation continuation) {
        super(2, continuation);
        this.activity = trashPageAct;
        this.items = list;
        this.isAll = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance carries the same activity, items and isAll, with a new continuation.
        return new RestoreDispatchJob(activity, this.items, this.isAll, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RestoreDispatchJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                CoroutineUtils.checkResult(result);
                CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
                // The block is built with no completion of its own and is run by withContext on
                // the default dispatcher.
                RestoreJob rulesOnDefaultDispatcher = new RestoreJob(activity, this.items, this.isAll, null);
                // label is set before the call, so a suspended withContext resumes into case 1.
                label = 1;
                if (CoroutineUtils.withContext(this, dispatcher, rulesOnDefaultDispatcher) != coroutineSingletons) {
                    break;
                } else {
                    return coroutineSingletons;
                }
            case 1:
                // When resumed, the block's result is only checked and then dropped. The job
                // always ends with Unit.
                CoroutineUtils.checkResult(result);
                break;
            default:
                throw new IllegalStateException(c_2.I(""));
        }
        return Unit.INSTANCE;
    }
}
