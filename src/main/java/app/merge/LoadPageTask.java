/*
 * Records a chosen page on the view model, prepares its file, sends it to the shared page store
 * and then resumes the waiting continuation with that page. It runs as a state machine: state 0
 * handles null input and starts preparation, state 1 follows preparation and sends to the store,
 * and state 2 follows the send and resumes the waiter. A null page resumes the waiter with null at
 * once, skipping the view model, the file and the store.
 */
package app.merge;

public final class LoadPageTask extends app.coroutine.impl.ContinuationImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final app.data.ParcelableRecord this$0;
    public final app.merge.MergeViewModel $this_withContext;
    public final kotlinx.coroutines.CancellableContinuation $continuation;

    public LoadPageTask(app.data.ParcelableRecord parcelableRecord, app.merge.MergeViewModel mergeViewModel, kotlinx.coroutines.CancellableContinuation cancellableContinuationImpl, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = parcelableRecord;
        this.$this_withContext = mergeViewModel;
        this.$continuation = cancellableContinuationImpl;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object obj, kotlin.coroutines.Continuation loadPageTask) {
        return new app.merge.LoadPageTask(this.this$0, $this_withContext, $continuation, loadPageTask);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object coroutineScope, java.lang.Object continuation) {
        return ((app.merge.LoadPageTask) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(app.lang.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
            } else if (i == 2) {
                app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
                // After a suspended send, the waiter is resumed here with the page, the same step
                // as the non-suspended path at the end.
                $continuation.resumeWith(this.this$0);
                return app.lang.Unit.INSTANCE;
            } else {
                throw new java.lang.IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        } else {
            app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
            if (this.this$0 == null) {
                $continuation.resumeWith(this.this$0);
                return app.lang.Unit.INSTANCE;
            }
            // The page is stored on the view model before preparation; the store step below reads
            // it back from there, not from this$0.
            $this_withContext.selectedPage = this.this$0;
            // State 1 marks that preparation has begun, so a resume after it goes straight to the
            // store step.
            this.state = 1;
            if (files.FileUtils.prepare(this.this$0, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Reached both directly after a prepare that did not suspend and when resuming in state 1.
        app.docs.PageStore pageStore = app.docs.PageStore.shared;
        java.lang.String key = com.bumptech.glide.c_2.I("");
        app.data.ParcelableRecord selectedPage = $this_withContext.selectedPage;
        // State 2 is set before send, so a suspended send resumes into the branch that only
        // resumes the waiter.
        this.state = 2;
        if (pageStore.send(key, true, selectedPage, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        // The waiter always receives the original page object, even though the store was sent the
        // view model's copy of the reference.
        $continuation.resumeWith(this.this$0);
        return app.lang.Unit.INSTANCE;
    }
}
