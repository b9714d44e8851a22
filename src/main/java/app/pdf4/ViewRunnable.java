/*
 * Runnable that performs one of two actions on a view, chosen by type. Type 0 tears down pending
 * rendering on a PdfView, and any other value clears its busy flag. Views that are not a PdfView
 * are left alone.
 */
package app.pdf4;

import android.view.View;

import kotlinx.coroutines.Job;
import app.coroutine.CoroutineUtils;
import app.pdf.document.PdfView;

public final class ViewRunnable implements Runnable {
    public final int type;
    public final OverlayOwner owner;
    public final View view;

    public ViewRunnable(final OverlayOwner owner, final View view, final int type) {
        this.type = type;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Cancels pending rendering and resets the view's state.
                if (view instanceof final PdfView pdfView) {
                    // The running job is cancelled first, before its pending render and bitmap are
                    // dropped and the state is cleared.
                    final Job pendingJob = pdfView.renderJob;
                    if (pendingJob != null) CoroutineUtils.cancel(pendingJob);
                    pdfView.pendingRender = null;
                    pdfView.cachedBitmap = null;
                    pdfView.clearState();
                }
                return;
            default:
                if (view instanceof PdfView) ((PdfView) view).setBusy(false);
                return;
        }
    }
}
