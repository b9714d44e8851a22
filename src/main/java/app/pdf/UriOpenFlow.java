/*
 * Coroutine body that collects the reader view model's statusFlow with a kind 1
 * DocumentOpenCallback, so each emitted string goes through that callback's URI branch. It never
 * returns normally. If collect returns without suspending, or on a resume with label 1, it throws
 * a0_2.
 */
package app.pdf;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UriOpenFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PDFReaderPageAct page;

    public int label;

    public UriOpenFlow(PDFReaderPageAct activity, Continuation continuation) {
        super(2, continuation);
        this.page = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UriOpenFlow(this.page, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((UriOpenFlow) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                qg.w_2.n0(result);
                throw new androidx.fragment.app.a0_2();
            }
            throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
        }
        qg.w_2.n0(result);

        int mode = PDFReaderPageAct.DEFAULT_MODE;

        PDFReaderPageAct activity = this.page;

        PdfReaderViewModel viewModel = activity.getViewState();

        // Kind 1 selects the default branch of DocumentOpenCallback.emit. Any value other than 0
        // would do the same there.
        DocumentOpenCallback collector = new DocumentOpenCallback(activity, 1);
        // Set before collect so that a resume reaches the label 1 branch instead of starting a
        // second collection.
        this.label = 1;
        if (viewModel.statusFlow.collect(collector, this) == coroutine_suspended) {
            return coroutine_suspended;
        }
        throw new androidx.fragment.app.a0_2();
    }
}
