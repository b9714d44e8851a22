/*
 * A coroutine body that loads a page into the fragment's content frame, passing a default
 * DialogOptions listener. It returns at once, with no suspension point.
 */
package app.files.dialog;

import app.loader2.PageLoader;
import app.ui.binding.ButtonPairBinding;

import com.bumptech.glide.c_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutineimpl.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Once the dialog's page is fetched, loads it into the dialog's content frame. */
public final class NetworkStatusLoader extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final NetworkStatusFragment fragment;

    public NetworkStatusLoader(NetworkStatusFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the same fragment and the new continuation.
        return new NetworkStatusLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NetworkStatusLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, before the fragment's binding is touched.
        kotlin.ResultKt.throwOnFailure(result);
        ButtonPairBinding binding = (ButtonPairBinding) this.fragment.binding();
        PageLoader.load(PageLoader.instance, binding.contentBinding.container, c_2.I(""), new DialogOptions(), 0, null, null, 56);
        return Unit.INSTANCE;
    }
}
