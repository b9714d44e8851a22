/*
 * Starts the merge work in a scope derived from the view model and suspends until that work
 * resumes a cancellable continuation, then returns the value it was resumed with. The launched
 * BackgroundJob receives the continuation and passes it on to the merge task, so the result comes
 * from that task, not from this body.
 */
package app.merge;

public final class LaunchMergeJob extends app.coroutine.impl.ContinuationImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct $this_apply;

    public LaunchMergeJob(com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct mergePageAct, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_apply = mergePageAct;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object obj, kotlin.coroutines.Continuation launchMergeJob) {
        return new app.merge.LaunchMergeJob($this_apply, launchMergeJob);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object coroutineScope, java.lang.Object continuation) {
        return ((app.merge.LaunchMergeJob) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(app.lang.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
            } else {
                throw new java.lang.IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        } else {
            app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
            int i2 = com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct.MODE;
            app.merge.MergeViewModel viewModel = $this_apply.getViewModel();
            // State 1 is stored before launching, so the resume path returns the delivered value
            // instead of launching another job.
            this.state = 1;
            // The continuation wraps the intercepted form of this coroutine, so resuming it
            // dispatches back through this coroutine's dispatcher.
            app.coroutine.core.CancellableContinuationImpl cancellableContinuationImpl = new app.coroutine.core.CancellableContinuationImpl(1, app.lazy.LazyKt.intercepted(this));
            // Cancellability is set up before the continuation is handed to the background job.
            cancellableContinuationImpl.initCancellability();
            app.coroutine.core.CoroutineUtils.launch(com.bumptech.glide.c_2.W(viewModel), null, new app.merge.BackgroundJob(viewModel, cancellableContinuationImpl, null), 3);
            // If the background work resumed the continuation before this line, the value is
            // returned at once; otherwise the suspended marker is returned, and the result arrives
            // later through a resume in state 1.
            obj = cancellableContinuationImpl.getResult();
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return obj;
    }
}
