/*
 * Suspend lambda that calls collect on the pdfView member of the reader activity's binding and
 * stays suspended for as long as that call does. Label 0 starts collecting; label 1 is reached
 * only when collect resumes after suspending, and then the lambda ends with Unit.
 */
package app.pdf;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;
import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import suspend.ContinuationImpl;

public final class ObserveFlowCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final PDFReaderPageAct activity;
    public int label;

    public ObserveFlowCoroutine(PDFReaderPageAct pDFReaderPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = pDFReaderPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveFlowCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each launch gets its own copy through create, so the label of one run never leaks into
        // another.
        return ((ObserveFlowCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        if (i != 0) {
            if (i == 1) {
                CoroutineUtils.throwOnFailure(obj);
                return unit;
            }
            throw new IllegalStateException(c_2.I(""));
        }
        CoroutineUtils.throwOnFailure(obj);
        // Set before collect so that when collection ends after a suspension, the resume enters
        // the label 1 branch and returns rather than collecting again.
        this.label = 1;
        // The binding is fetched when this state runs, not at construction, so it is the binding
        // current at launch.
        if (PDFReaderPageAct.getBinding(this.activity).pdfView.collect(this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return unit;
    }
}
