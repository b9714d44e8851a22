/*
 * Coroutine body that passes a key and a PageActCallback for the reader activity to the shared
 * PageStore's emit, then waits to be resumed. The label field marks whether emit has already been
 * called, so the resumed run just returns Unit.
 */
package app.pdf;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;

import app.docs.PageStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PasswordRequestFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PDFReaderPageAct page;

    public int label;

    public PasswordRequestFlow(PDFReaderPageAct activity, Continuation continuation) {
        super(2, continuation);
        this.page = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PasswordRequestFlow(this.page, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PasswordRequestFlow) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        int i = this.label;
        if (i == 0) {
            qg.w_2.n0(result);
            PageStore store = PageStore.shared;
            String key = com.bumptech.glide.c_2.I("");
            PageActCallback callback = new PageActCallback(this.page, 1);
            this.label = 1;
            // The return value of emit is ignored and COROUTINE_SUSPENDED is always returned. This
            // coroutine therefore finishes only when its continuation is resumed, which re-enters
            // with label 1.
            store.emit(key, callback, this);
            return coroutine_suspended;
        } else if (i == 1) {
            qg.w_2.n0(result);
            return Unit.INSTANCE;
        } else {
            // Any label other than 0 or 1 is treated as an illegal state.
            throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
        }
    }
}
