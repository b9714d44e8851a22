/*
 * Suspends a coroutine until the page loader reports back for the merge screen's placeholder, then
 * returns the value the loader's listener resumed it with. On the first run it sets state to 1,
 * wraps this coroutine in a cancellable continuation and hands it to PageLoader.fetch through a
 * listener. If no result is ready, it returns the suspended marker, and the later resume re-enters
 * with state 1. Any other state value is rejected with an exception.
 */
package app.merge;

public final class AwaitMergeResult extends app.coroutine.impl.ContinuationImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct $this_apply;

    public AwaitMergeResult(com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct mergePageAct, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_apply = mergePageAct;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object obj, kotlin.coroutines.Continuation awaitMergeResult) {
        return new app.merge.AwaitMergeResult($this_apply, awaitMergeResult);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object coroutineScope, java.lang.Object continuation) {
        return ((app.merge.AwaitMergeResult) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(app.lang.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
            // State is stored before anything can suspend, so the resume path knows the fetch has
            // already started and does not fetch again.
            this.state = 1;
            int i2 = com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct.MODE;
            com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct mergePageAct = $this_apply;
            mergePageAct.getClass();
            app.coroutine.core.CancellableContinuationImpl cancellableContinuationImpl = new app.coroutine.core.CancellableContinuationImpl(1, app.lazy.LazyKt.intercepted(this));
            // Cancellability is set up before the continuation is handed out, so cancelling the
            // awaiting coroutine reaches it.
            cancellableContinuationImpl.initCancellability();
            app.loader2.PageLoader pageLoader = app.loader2.PageLoader.instance;
            app.merge.MergeViewModel viewModel = mergePageAct.getViewModel();
            // The listener holds the cancellable continuation, and resuming it is what ends the
            // wait; until the listener fires, this coroutine stays suspended.
            app.splash.flow.AdResultListener adResultListener = new app.splash.flow.AdResultListener(cancellableContinuationImpl, 2);
            pageLoader.fetch(mergePageAct, viewModel.placeholder, adResultListener, null);
            // getResult gives the value at once if the listener already resumed during fetch;
            // otherwise it gives the suspended marker.
            obj = cancellableContinuationImpl.getResult();
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            throw new java.lang.IllegalStateException(com.bumptech.glide.c_2.I(""));
        } else {
            // On resume, the value passed in is the loader result itself, and it is returned
            // unchanged after the failure check.
            app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
        }
        return obj;
    }
}
