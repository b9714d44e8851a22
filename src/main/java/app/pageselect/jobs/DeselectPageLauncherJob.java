/*
 * Suspending launcher that sends the removal in DeselectPageJob to the main dispatcher and waits
 * on it. The first pass (label 0) creates the inner job without a completion and calls w_2.t0 with
 * this coroutine, Dispatchers.getMain() and the job. A COROUTINE_SUSPENDED result is passed
 * straight back up. Resuming with label 1 only processes the result and returns Unit.
 */
package app.pageselect.jobs;

import app.data.ParcelableRecord;

import com.zalvifen.focus.ui.select.singleselect.SingleSelectPageAct;
import com.bumptech.glide.c_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import qg.e0_2;
import kotlinx.coroutines.MainCoroutineDispatcher;
import qg.w_2;

import kotlinx.coroutines.Dispatchers;

public final class DeselectPageLauncherJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 means the dispatch has not started, and 1 means it was issued and this coroutine is
     * waiting to be resumed.
     */
    public int label;
    public final SingleSelectPageAct activity;
    public final ParcelableRecord page;

    public DeselectPageLauncherJob(SingleSelectPageAct activity, ParcelableRecord page, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeselectPageLauncherJob(activity, page, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeselectPageLauncherJob) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            w_2.n0(result);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = e0_2.a;
            MainCoroutineDispatcher context = Dispatchers.getMain();
            DeselectPageJob job = new DeselectPageJob(activity, page, null);
            // Setting the label first makes a resume after suspension skip the label-0 branch, so
            // the inner job is created and dispatched once.
            this.label = 1;
            // Run the removal on the main dispatcher.
            if (w_2.t0(this, context, job) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            // Labels other than 0 and 1 are never set by this class, so reaching one throws
            // IllegalStateException.
            if (label != 1) {
                throw new IllegalStateException(c_2.I(""));
            }
            w_2.n0(result);
        }
        return Unit.INSTANCE;
    }
}
