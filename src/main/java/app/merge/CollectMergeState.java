/*
 * Collects the view model's event flow for the merge screen and hands each value to a
 * MergeCollector of type 0, which shows the merge dialog when the value is true. State 0 starts
 * the collection and state 1 only rechecks for failure. Any path that gets past collect ends in
 * the throw at the bottom, so reaching the end counts as abnormal.
 */
package app.merge;

public final class CollectMergeState extends app.coroutine.impl.ContinuationImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct $this_apply;

    public CollectMergeState(com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct mergePageAct, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_apply = mergePageAct;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object obj, kotlin.coroutines.Continuation collectMergeState) {
        return new app.merge.CollectMergeState($this_apply, collectMergeState);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object coroutineScope, java.lang.Object continuation) {
        ((app.merge.CollectMergeState) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(app.lang.Unit.INSTANCE);
        // invoke starts the body and always reports the suspended marker to its caller, discarding
        // the body's own return value.
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                // A resumed value on this path is only checked for failure, then falls through to
                // the throw below.
                app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
            } else {
                throw new java.lang.IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        } else {
            app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
            int i2 = com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct.MODE;
            com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct mergePageAct = $this_apply;
            app.merge.MergeViewModel viewModel = mergePageAct.getViewModel();
            // Type 0 selects the collector branch that casts each event to Boolean, so this flow
            // must carry Boolean values.
            app.merge.MergeCollector mergeCollector = new app.merge.MergeCollector(mergePageAct, 0);
            // State 1 is stored before collect, so a resume after suspension takes the
            // failure-check path instead of starting a second collection.
            this.state = 1;
            kotlinx.coroutines.flow.MutableSharedFlow readerPageList = viewModel.eventFlow;
            readerPageList.getClass();
            // collect suspends for as long as the collection lasts; returning the marker hands
            // control back to the dispatcher.
            if (readerPageList.collect(mergeCollector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // collecting never completes normally
        throw new androidx.fragment.app.a0_2();
    }
}
