/*
 * Permanently deletes the selected trash entries and reports which ones went. It unwraps each
 * SelectableTrashFile to its TrashBinFile and asks the trash bin to delete them. A DeleteCallback
 * fills a list as files are deleted. That list, or an empty list when nothing was passed in, then
 * goes to a MultiCaseLambda built over the same items. Everything runs synchronously with no
 * suspension point.
 */
package app.trash.ui;

import app.lambda.MultiCaseLambda;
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

import java.util.ArrayList;
import java.util.List;

import trash.DeleteCallback;
import trash.TrashBinHolder;

public final class PermanentDeleteJob extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final TrashPageAct activity;
    public final List items;

    public PermanentDeleteJob(TrashPageAct trashPageAct, List list, Continuation continuation) {
        super(2, continuation);
        this.activity = trashPageAct;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PermanentDeleteJob(activity, items, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke runs the body directly and returns Unit, which holds because the body never
        // suspends.
        PermanentDeleteJob job = (PermanentDeleteJob) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.checkResult(result);
        TrashBinHolder trashBinHolder = TrashBinHolder.INSTANCE;
        TrashPageAct.Companion eventWindow = TrashPageAct.Companion;
        this.activity.getViewModel();
        ArrayList<TrashBinFile> trashFiles = new ArrayList<>();
        // items is cast to SelectableTrashFile elements; an element of any other type throws
        // ClassCastException here.
        for (SelectableTrashFile item : (List<SelectableTrashFile>) this.items) {
            trashFiles.add(item.trashBinFile);
        }
        // The lambda captures the original items and receives the deleted list at the end.
        MultiCaseLambda onDeleted = new MultiCaseLambda(this.items, 14);
        Object deleted;
        // With no items, the trash bin is never touched and the lambda gets EmptyList.
        if (trashFiles.isEmpty()) {
            deleted = EmptyList.INSTANCE;
        } else {
            ArrayList deletedFiles = new ArrayList<>();
            deleted = deletedFiles;
            // When there is no trash bin, nothing is deleted but the lambda still receives the
            // empty deletedFiles list.
            TrashBin trashBin = TrashBinHolder.getTrashBin();
            if (trashBin != null) {
                // The callback writes into deletedFiles. The list is read after deletePermanently
                // returns, so only entries added by then reach the lambda.
                trashBin.deletePermanently(trashFiles, new DeleteCallback(deletedFiles), false);
            }
            c_2.I("");
            trashFiles.size();
            c_2.I("");
            deletedFiles.size();
        }
        // The lambda runs on the calling thread, which is the default dispatcher when started
        // through DeleteDispatchJob.
        onDeleted.invoke(deleted);
        return Unit.INSTANCE;
    }
}
