/*
 * Collects the shared pages flow of the app's FileListModel. Each emitted list goes to
 * TrashStateCollector with action 1, which rebuilds the trash page's adapter from it. The
 * collection is expected never to finish, so if it does return, the body throws a0_2 instead of
 * completing.
 */
package app.trash.ui;

import androidx.fragment.app.a0_2;

import app.filelist.FileListModel;

import appstate.AppContext;

import com.zalvifen.focus.ui.func.trash.TrashPageAct;
import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;

import core.Unit;

import coroutineimpl.ContinuationImpl;

import coroutines.CoroutineUtils;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TrashObserverJob extends ContinuationImpl implements Function2<Object, Object, Object> {
    /**
     * The step to resume at: 0 before collection starts, 1 after collect returns.
     */
    public int label;
    public final TrashPageAct activity;

    public TrashObserverJob(TrashPageAct trashPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = trashPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrashObserverJob(activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((TrashObserverJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        // The caller always gets COROUTINE_SUSPENDED, whatever invokeSuspend returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                CoroutineUtils.checkResult(result);
                // The model comes from the app-wide AppContext, so every observer reads the same
                // pages flow.
                FileListModel fileListModel = AppContext.getFileListModel();
                // Action 1 selects the collector's list branch, which replaces the adapter's
                // items.
                TrashStateCollector trashStateCollector = new TrashStateCollector(this.activity, 1);
                // label is set before collect, so a resume lands in case 1, which then reaches the
                // throw.
                this.label = 1;
                MutableSharedFlow pages = fileListModel.pages;
                if (pages.collect(trashStateCollector, this) != coroutineSingletons) {
                    break;
                } else {
                    return coroutineSingletons;
                }
            case 1:
                CoroutineUtils.checkResult(result);
                break;
            default:
                throw new IllegalStateException(c_2.I(""));
        }
        // Collecting the trash list never completes normally
        throw new a0_2();
    }
}
