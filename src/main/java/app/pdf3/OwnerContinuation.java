/*
 * Continuation that carries PdfAnnotator.openDocument's suspended state, with label, result and
 * saved holding its progress between resumptions.
 */
package app.pdf3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {

    public final PdfAnnotator annotator;

    public Object result;

    public int label;

    public Object saved;

    public OwnerContinuation(PdfAnnotator pdfAnnotator, Continuation continuation) {
        super(continuation);
        this.annotator = pdfAnnotator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        // Resumes by re-entering openDocument with a null first argument and this continuation,
        // which carries the stored result.
        return this.annotator.openDocument(null, this);
    }
}
