/*
 * Loads the page records waiting in PageStore, keeps those that fit the view model's pageIndex
 * filter, sorts them and shows them in the activity. The first pass gets the shared store's
 * channel for a key and awaits its first item, which may suspend. The resumed pass (label 1)
 * receives that item as result. Both passes then fall through to the filtering, sorting and view
 * updates, which run only when the item is a non-null list.
 */
package app.pageselect.jobs;

import app.data.ParcelableRecord;
import app.docs.PageStore;
import app.filelist.ComparatorAdapter;
import app.lambda.Comparisons;
import app.ui.binding.ListPanelBinding;
import util.FileUtils;

import com.zalvifen.focus.ui.select.singleselect.SingleSelectPageAct;
import com.bumptech.glide.c_2;

import kotlinx.coroutines.flow.FlowKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import qg.w_2;

import kotlin.collections.CollectionsKt;

public final class LoadSelectablePagesJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    public final SingleSelectPageAct activity;

    public LoadSelectablePagesJob(SingleSelectPageAct activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadSelectablePagesJob(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadSelectablePagesJob) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            w_2.n0(result);
            PageStore shared = PageStore.shared;
            String key = c_2.I("");
            // label is set to 1 before getChannel and firstOrNull run, so a suspension in
            // firstOrNull resumes into the else branch with the loaded list as result.
            this.label = 1;
            kotlinx.coroutines.flow.Flow channel = shared.getChannel(key, true);
            // The key is taken out of replayChannels before the wait begins, and the flow already
            // fetched is the one read.
            shared.replayChannels.remove(key);
            // firstOrNull yields null when the flow completes with no item, and a null result
            // skips every view update below.
            result = FlowKt.firstOrNull(channel, this);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (label != 1) {
                throw new IllegalStateException(c_2.I(""));
            }
            w_2.n0(result);
        }
        List list = (List) result;
        if (list != null) {
            ArrayList filtered = new ArrayList();
            Iterator iterator = list.iterator();
            SingleSelectPageAct activity;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // activity is assigned on each pass, including the one that breaks, so it is set
                // for the sorting and view updates after the loop.
                activity = this.activity;
                if (!hasNext) {
                    break;
                }
                ParcelableRecord record = (ParcelableRecord) iterator.next();
                int mode = SingleSelectPageAct.defaultMode;
                // Skip records that don't match the view model's filter mode.
                if (activity.getViewModel().pageIndex == 2 ? !record.getPinned() : activity.getViewModel().pageIndex == 1 && record.getPinned()) {
                    continue;
                }
                filtered.add(record.copy(record.getRecordId(), record.getTitle(), record.getAuthor(), record.getStartTime(), record.getEndTime(), record.getKey(), record.getSource(), record.getFlagged(), record.getPinned(), record.getNote()));
            }
            Comparisons comparison = Comparisons.PAGE_ORDER;
            // Sorting runs after filtering, so only kept records are ordered by
            // Comparisons.PAGE_ORDER through ComparatorAdapter. The adapter gets the sorted list.
            CollectionsKt.sortWith(filtered, new ComparatorAdapter(comparison, 11));
            activity.getItemAdapter().setItems(filtered);
            // The recycler view and the footer layout get opposite visibilities from
            // FileUtils.toVisibility. An empty result passes false for the list and true for the
            // footer, and a non-empty one does the reverse.
            boolean empty = filtered.isEmpty();
            ListPanelBinding binding = (ListPanelBinding) activity.getBinding();
            int visibility = FileUtils.toVisibility(!empty);
            binding.recyclerView.setVisibility(visibility);
            ((ListPanelBinding) activity.getBinding()).footerBinding.layout.setVisibility(FileUtils.toVisibility(empty));
        }
        return Unit.INSTANCE;
    }
}
