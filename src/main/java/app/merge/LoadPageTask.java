package app.merge;

public final class LoadPageTask extends app.coroutine.impl.ContinuationImpl implements app.functions.Function2 {
    public int state;
    public final app.data.ParcelableRecord this$0;
    public final app.merge.MergeViewModel $this_withContext;
    public final app.coroutine.core.CoroutineContextHolder $continuation;

    public LoadPageTask(app.data.ParcelableRecord parcelableRecord, app.merge.MergeViewModel mergeViewModel, app.coroutine.core.CoroutineContextHolder cancellableContinuationImpl, app.coroutine.context.Continuation continuation) {
        super(2, continuation);
        this.this$0 = parcelableRecord;
        this.$this_withContext = mergeViewModel;
        this.$continuation = cancellableContinuationImpl;
    }

    @Override
    public final app.coroutine.context.Continuation create(java.lang.Object obj, app.coroutine.context.Continuation loadPageTask) {
        return new app.merge.LoadPageTask(this.this$0, $this_withContext, $continuation, loadPageTask);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object coroutineScope, java.lang.Object continuation) {
        return ((app.merge.LoadPageTask) create((app.coroutine.core.CoroutineScope) coroutineScope, (app.coroutine.context.Continuation) continuation)).invokeSuspend(app.lang.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        app.coroutine.intrinsics.CoroutineSingletons coroutineSingletons = app.coroutine.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
            } else if (i == 2) {
                app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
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
            $this_withContext.selectedPage = this.this$0;
            this.state = 1;
            if (app.util.FileUtils.prepare(this.this$0, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        app.docs.PageStore pageStore = app.docs.PageStore.shared;
        java.lang.String key = com.bumptech.glide.c_2.I("");
        app.data.ParcelableRecord selectedPage = $this_withContext.selectedPage;
        this.state = 2;
        if (pageStore.store(key, true, selectedPage, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        $continuation.resumeWith(this.this$0);
        return app.lang.Unit.INSTANCE;
    }
}
