/*
 * Emits a single true value into the view model's event flow and completes with Unit; the
 * merge-state collector reacts to that true by showing the merge dialog. If the emission suspends,
 * the body returns the suspended marker and later resumes in state 1, which only checks for
 * failure.
 */
package app.merge;

public final class FlagEmitter extends app.coroutine.impl.ContinuationImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final app.merge.MergeViewModel $viewModel;

    public FlagEmitter(app.merge.MergeViewModel mergeViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = mergeViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object obj, kotlin.coroutines.Continuation flagEmitter) {
        return new app.merge.FlagEmitter($viewModel, flagEmitter);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object coroutineScope, java.lang.Object continuation) {
        return ((app.merge.FlagEmitter) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(app.lang.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object coroutineSingletons) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                app.coroutine.core.CoroutineUtils.throwOnFailure(coroutineSingletons);
            } else {
                throw new java.lang.IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        } else {
            app.coroutine.core.CoroutineUtils.throwOnFailure(coroutineSingletons);
            kotlinx.coroutines.flow.MutableSharedFlow readerPageList = $viewModel.eventFlow;
            // Only true is ever sent from here; the type 0 collector ignores false, so this value
            // is what triggers the dialog.
            java.lang.Boolean bool = java.lang.Boolean.TRUE;
            // State is set before emit, so the resume after a suspended emit returns Unit without
            // emitting a second time.
            this.state = 1;
            if (readerPageList.emit(bool, this) == coroutineSingletons2) {
                return coroutineSingletons2;
            }
        }
        return app.lang.Unit.INSTANCE;
    }
}
