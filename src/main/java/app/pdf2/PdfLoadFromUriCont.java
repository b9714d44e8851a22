/*
 * Resumes a suspended openDocumentRenderer call: it records the delivered value, sets the sign bit
 * of state, and calls openDocumentRenderer again with null arguments and itself as the
 * continuation.
 */
package app.pdf2;

import suspending.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class PdfLoadFromUriCont extends BaseContinuation {
    public Object result;
    public int state;
    public final PdfThumbnailAdapter viewer;

    public PdfLoadFromUriCont(PdfThumbnailAdapter pdfThumbnailAdapter, Continuation continuation) {
        super(continuation);
        this.viewer = pdfThumbnailAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.viewer.openDocumentRenderer(null, null, null, this);
    }
}
