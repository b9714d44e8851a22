/*
 * Coroutine body that moves the PDF merge onto the background dispatcher. It runs a PdfMergeTask,
 * built from the view model and the waiting continuation, through withContext, and completes with
 * Unit once that task returns. The continuation is passed through untouched, so whoever waits on
 * it is resumed by the merge task, not here.
 */
package app.merge;

public final class BackgroundJob extends app.coroutine.impl.ContinuationImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final app.merge.MergeViewModel $viewModel;
    public final kotlinx.coroutines.CancellableContinuation $continuation;

    public BackgroundJob(app.merge.MergeViewModel mergeViewModel, kotlinx.coroutines.CancellableContinuation cancellableContinuationImpl, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = mergeViewModel;
        this.$continuation = cancellableContinuationImpl;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object obj, kotlin.coroutines.Continuation backgroundJob) {
        return new app.merge.BackgroundJob($viewModel, $continuation, backgroundJob);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object coroutineScope, java.lang.Object continuation) {
        return ((app.merge.BackgroundJob) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(app.lang.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                // Resumed after withContext: only the failure check remains before Unit is
                // returned.
                app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
            } else {
                throw new java.lang.IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        } else {
            app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
            kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = app.coroutine.core.Dispatchers.background;
            app.merge.PdfMergeTask pdfMergeTask = new app.merge.PdfMergeTask($viewModel, $continuation, null);
            // State 1 is stored before withContext, so a resume after suspension only checks for
            // failure and finishes, without starting the task twice.
            this.state = 1;
            // withContext runs the task on the background dispatcher and returns the suspended
            // marker while it runs; this coroutine resumes when the task ends.
            if (app.coroutine.core.CoroutineUtils.withContext(this, coroutineDispatcher, pdfMergeTask) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return app.lang.Unit.INSTANCE;
    }
}
