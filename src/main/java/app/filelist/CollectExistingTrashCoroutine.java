/*
 * Collects the trash-bin entries whose deleted file still exists on disk and emits that list once
 * to the owner's trashFlow. It runs as a resumable coroutine body. On label 0, invokeSuspend does
 * the work. If the emit suspends, a later resume with label 1 only rethrows any failure and
 * finishes.
 */
package app.filelist;

import kotlin.coroutines.Continuation;

import app.coroutine.jvm.SuspendLambda;

import trash.TrashBinHolder;

import com.amaze.trashbin.TrashBin;
import com.amaze.trashbin.TrashBinFile;

import com.bumptech.glide.c_2;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineUtils;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.lang.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectExistingTrashCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the emit, 1 after it has been issued.
     */
    public int label;
    /**
     * Supplies the target flow and is passed on to each copy made by create.
     */
    public final TooltipCallback owner;

    public CollectExistingTrashCoroutine(TooltipCallback tooltipCallback, Continuation continuation) {
        super(2, continuation);
        this.owner = tooltipCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CollectExistingTrashCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CollectExistingTrashCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        TooltipCallback tooltipCallback = this.owner;
        if (state != 0) {
            if (state != 1) {
                // Only labels 0 and 1 exist, so any other value means the body was resumed in an
                // invalid state.
                throw new IllegalStateException(c_2.I(""));
            }
            CoroutineUtils.throwOnFailure(result);
        } else {
            CoroutineUtils.throwOnFailure(result);
            MutableSharedFlow readerPageList = tooltipCallback.trashFlow;
            ArrayList<TrashBinFile> list = new ArrayList<>();
            // With no trash bin available the loop is skipped, and an empty list is still emitted.
            TrashBin trashBin = TrashBinHolder.getTrashBin();
            if (trashBin != null) {
                // keep only the entries whose deleted file still exists on disk
                for (TrashBinFile trashBinFile : trashBin.getTrashBinMetadata().getFiles()) {
                    if (new File(trashBinFile.getDeletedPath(trashBin.getTrashConfig())).exists()) {
                        list.add(trashBinFile);
                    }
                }
            }
            // Set before emitting so that, if emit suspends, the resume enters the label 1 branch
            // instead of scanning the bin again.
            this.label = 1;
            if (readerPageList.emit(list, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
