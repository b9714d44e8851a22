/*
 * Restores the selected trash entries and reports which ones came back. It unwraps each
 * SelectableTrashFile to its TrashBinFile and asks the trash bin to restore them. A
 * RestoreCallback fills a list as files are restored. That list, or an empty list when nothing was
 * passed in, goes to a SheetMath built from the page, the items and isAll. Everything runs
 * synchronously with no suspension point.
 */
package app.trash.ui;

import app.trashbin.SelectableTrashFile;

import kotlin.collections.EmptyList;

import com.zalvifen.focus.ui.func.trash.TrashPageAct;
import com.amaze.trashbin.TrashBin;
import com.amaze.trashbin.TrashBinFile;
import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import coroutineimpl.ContinuationImpl;

import coroutines.CoroutineUtils;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import trash.RestoreCallback;
import trash.TrashBinHolder;

public final class RestoreJob extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final TrashPageAct activity;
    public final List items;
    public final boolean isAll;

    public RestoreJob(TrashPageAct trashPageAct, List list, boolean z, Continuation continuation) {
        super(2, continuation);
        this.activity = trashPageAct;
        this.items = list;
        this.isAll = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestoreJob(activity, this.items, this.isAll, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RestoreJob job = (RestoreJob) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly and returns Unit, which holds because the body never
        // suspends.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.checkResult(result);
        TrashBinHolder trashBinHolder = TrashBinHolder.INSTANCE;
        TrashPageAct.Companion eventWindow = TrashPageAct.Companion;
        TrashPageAct trashPageAct = this.activity;
        trashPageAct.getViewModel();
        ArrayList<TrashBinFile> trashFiles = new ArrayList<>();
        // items is cast to SelectableTrashFile elements; an element of any other type throws
        // ClassCastException here.
        for (SelectableTrashFile item : (List<SelectableTrashFile>) this.items) {
            trashFiles.add(item.trashBinFile);
        }
        // The handler is built before restoring, with the original items and isAll. It receives
        // the restored list at the end.
        SheetMath sheetMathRestoreCallback = new SheetMath(trashPageAct, this.items, this.isAll);
        Serializable restored;
        // With no items, the trash bin is never touched and the handler gets EmptyList.
        if (trashFiles.isEmpty()) {
            restored = EmptyList.INSTANCE;
        } else {
            ArrayList restoredFiles = new ArrayList<>();
            restored = restoredFiles;
            // When there is no trash bin, nothing is restored but the handler still receives the
            // empty restoredFiles list.
            TrashBin trashBin = TrashBinHolder.getTrashBin();
            if (trashBin != null) {
                // The callback writes into restoredFiles. The list is read after restore returns,
                // so only entries added by then reach the handler.
                trashBin.restore(trashFiles, false, new RestoreCallback(restoredFiles, 1));
            }
            c_2.I("");
            trashFiles.size();
            c_2.I("");
            restoredFiles.size();
        }
        // The handler runs on the calling thread, which is the default dispatcher when started
        // through RestoreDispatchJob.
        sheetMathRestoreCallback.invoke(restored);
        return Unit.INSTANCE;
    }
}
