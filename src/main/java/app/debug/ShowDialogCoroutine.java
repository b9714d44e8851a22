/*
 * Asks PageLoader to load for the host's activity and passes an AdCloseListener of kind 0, so
 * closing the ad or failing to show it calls DocumentListFragment.showFocusPrompt with the
 * cancelable flag. create and invoke copy the host and flag into a fresh instance and run it.
 */
package app.debug;

import app.loader2.PageLoader;
import com.bumptech.glide.IntentHelper;
import coroutines.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentListFragment host;
    public final boolean cancelable;

    public ShowDialogCoroutine(DocumentListFragment documentListFragment, boolean cancelable, Continuation continuation) {
        super(2, continuation);
        this.host = documentListFragment;
        this.cancelable = cancelable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDialogCoroutine(this.host, this.cancelable, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object obj) {
        return ((ShowDialogCoroutine) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body never suspends, so there is no step field: it runs once and returns Unit.
        CoroutineUtils.throwOnFailure(obj);
        PageLoader pageLoader = PageLoader.instance;
        DocumentListFragment documentListFragment = this.host;
        // requireActivity throws IllegalStateException when the fragment has no activity, so this
        // coroutine must start while the host is attached.
        PageLoader.load(pageLoader, documentListFragment.requireActivity(), IntentHelper.resolve(""), new AdCloseListener(documentListFragment, this.cancelable, 0), 0, null, null, 56);
        return Unit.INSTANCE;
    }
}
