/*
 * Coroutine step that takes a page record out of the activity's adapter list and notifies the
 * adapter of that single position. create rebinds the captured activity and page to a new
 * continuation, and invoke runs the new instance directly. invokeSuspend completes in one pass
 * without suspending.
 */
package app.pageselect.jobs;

import app.data.ParcelableRecord;

import com.zalvifen.focus.ui.select.singleselect.SingleSelectPageAct;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import qg.w_2;

import ui.list.ListAdapter;

public final class DeselectPageJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SingleSelectPageAct activity;
    public final ParcelableRecord page;

    public DeselectPageJob(SingleSelectPageAct activity, ParcelableRecord page, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeselectPageJob(activity, page, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The value of invokeSuspend is dropped, and invoke always hands back Unit.
        DeselectPageJob job = (DeselectPageJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        w_2.n0(result);
        ListAdapter adapter = activity.getItemAdapter();
        List items = adapter.items;
        ParcelableRecord page = this.page;
        // indexOf and remove both match by equals on the first occurrence, so the reported index
        // is the one removed. For example, index 0 of [P, Q] leaves [Q] and reports 0, while -1
        // skips both removal and notification.
        int indexOf = items.indexOf(page);
        // Remove the page and notify the adapter of the removed position.
        if (indexOf != -1 && items.remove(page)) {
            adapter.notifyItemRangeRemoved(indexOf, 1);
        }
        return Unit.INSTANCE;
    }
}
