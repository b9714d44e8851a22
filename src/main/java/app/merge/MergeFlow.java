/*
 * Runs the merge screen's two jobs side by side in the given scope, one awaiting the page loader
 * result and one starting the background merge. It waits for both, then finishes the view model's
 * progress animator. L$0 first holds the scope from create and later the second job, so that job
 * survives a suspension while the first is being joined. State 1 resumes after the first join and
 * state 2 after the second.
 */
package app.merge;

public final class MergeFlow extends app.coroutine.impl.ContinuationImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public java.lang.Object L$0;
    public final com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct $this_apply;

    public MergeFlow(com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct mergePageAct, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_apply = mergePageAct;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object obj, kotlin.coroutines.Continuation mergeFlow) {
        app.merge.MergeFlow mergeFlow2 = new app.merge.MergeFlow(this.$this_apply, mergeFlow);
        // The scope passed to create is kept in L$0 because invokeSuspend reads it from there, not
        // from its argument.
        mergeFlow2.L$0 = obj;
        return mergeFlow2;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object coroutineScope, java.lang.Object continuation) {
        return ((app.merge.MergeFlow) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(app.lang.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlinx.coroutines.Job job;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct mergePageAct = this.$this_apply;
        if (i != 0) {
            if (i == 1) {
                // After resuming from the first join, the second job is restored from L$0.
                job = (kotlinx.coroutines.Job) this.L$0;
                app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
            } else if (i == 2) {
                app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
                int i2 = com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct.MODE;
                // Resumed after the second join: only the animator finish remains, the same step
                // as the non-suspended path below.
                util.FileUtils.finishAnimator(mergePageAct.getViewModel().progressAnimator);
                return app.lang.Unit.INSTANCE;
            } else {
                throw new java.lang.IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        } else {
            app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
            // start both jobs, then wait for each before finishing the progress animation
            kotlinx.coroutines.Deferred f = app.coroutine.core.CoroutineUtils.async(coroutineScope, null, new app.merge.AwaitMergeResult(mergePageAct, null), 3);
            // Both jobs are started before either is joined, so they run concurrently; the join
            // order only decides which one is waited on first.
            kotlinx.coroutines.Job f2 = app.coroutine.core.CoroutineUtils.async(coroutineScope, null, new app.merge.LaunchMergeJob(mergePageAct, null), 3);
            this.L$0 = f2;
            this.state = 1;
            job = f2;
            if (f.join(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // L$0 is cleared before the second join because state 2 never reads it.
        this.L$0 = null;
        this.state = 2;
        if (job.join(this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        int i22 = com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct.MODE;
        // The animator is finished only after both jobs have finished.
        util.FileUtils.finishAnimator(mergePageAct.getViewModel().progressAnimator);
        return app.lang.Unit.INSTANCE;
    }
}
