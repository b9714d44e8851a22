/*
 * Coroutine body that asks the page loader to load for the merge screen's placeholder, with an
 * event listener bound to that screen. It has no suspension point, so it runs to completion in one
 * call and returns Unit.
 */
package app.merge;

public final class ShowMergeDialog extends app.coroutine.impl.ContinuationImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct $this_runOnUiThread;

    public ShowMergeDialog(com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct mergePageAct, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_runOnUiThread = mergePageAct;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object obj, kotlin.coroutines.Continuation showMergeDialog) {
        return new app.merge.ShowMergeDialog($this_runOnUiThread, showMergeDialog);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object coroutineScope, java.lang.Object continuation) {
        app.merge.ShowMergeDialog showMergeDialog = (app.merge.ShowMergeDialog) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invoke runs the body on a fresh instance and returns Unit whatever the body returned.
        showMergeDialog.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Fails fast if the start value carries a failure; since nothing suspends, there is no
        // resume state to track.
        app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
        app.loader2.PageLoader pageLoader = app.loader2.PageLoader.instance;
        int i = com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct.MODE;
        com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct mergePageAct = $this_runOnUiThread;
        // The placeholder is read from the view model at call time, and the listener is bound to
        // the same screen, so loader events come back to the screen that started the load.
        app.loader2.PageLoader.load(pageLoader, mergePageAct, mergePageAct.getViewModel().placeholder, new app.flow2.AdEventListener(mergePageAct, 4), 0, null, null, 56);
        return kotlin.Unit.INSTANCE;
    }
}
