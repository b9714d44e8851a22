/*
 * Coroutine body whose only work is to suspend on the reader's PDF view until its awaitSettled
 * call completes. It does nothing afterwards except return Unit.
 */
package app.pdf;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;

import app.ui.binding.PdfViewerBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PageSettledWaiter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PDFReaderPageAct page;

    /**
     * 0 on the first run, and set to 1 just before awaitSettled so that the resume returns Unit
     * without calling it again. Other values throw.
     */
    public int label;

    public PageSettledWaiter(PDFReaderPageAct activity, Continuation continuation) {
        super(2, continuation);
        this.page = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageSettledWaiter(this.page, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PageSettledWaiter) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                qg.w_2.n0(result);
            } else {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        } else {
            qg.w_2.n0(result);
            // The binding is fetched on the first run only and is not read again on resume.
            PdfViewerBinding binding = PDFReaderPageAct.bindingOf(this.page);
            this.label = 1;
            // If awaitSettled finishes without suspending, the method returns Unit within this
            // same call.
            if (binding.pdfView.awaitSettled(this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
