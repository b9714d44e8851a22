/*
 * Coroutine body that makes one call to PageStore.shared.send with a fixed key, true and
 * Boolean.TRUE, and completes when that call does. Label 0 makes the call, and label 1 is the
 * resume point after send suspends.
 */
package app.settings2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.CoroutineUtils;
import kotlin.coroutines.Continuation;
import app.coroutine.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import app.docs.PageStore;
import util.base.Unit;

public final class SettingsSaveCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {

    public int label;

    public SettingsSaveCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance is made for each launch and starts at label 0.
        return new SettingsSaveCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                // Resumed after send: this rethrows its failure, and otherwise finishes with Unit.
                CoroutineUtils.throwOnFailure(result);
            } else {
                // No other label is ever set, so reaching here means the coroutine was resumed in
                // an invalid state.
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        } else {
            CoroutineUtils.throwOnFailure(result);
            PageStore store = PageStore.shared;
            String key = com.bumptech.glide.c_2.I("");
            // The label is set before the call, so a resume does not send a second time.
            this.label = 1;
            if (store.send(key, true, Boolean.TRUE, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
