/*
 * Click handler for one thumbnail that asks the reader screen's PDFView to show the stored page
 * index. A null host makes the click do nothing. When the reader page has scrollEnabled false, it
 * shows the error_file_not_found message and does not navigate. Exceptions from reaching or moving
 * the page view are printed rather than propagated.
 */
package app.pdf2;

import android.view.View;

import app.pdf.NavButtonStateListener;
import app.pdf4.InkGestureView;
import app.ui.binding.PdfViewerBinding;

import com.zalvifen.focus.R;
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;
import com.zalvifen.focus.ui.view.viewer.PDFView;

import util.FileUtils;

public final class PdfPageClickListener implements View.OnClickListener {
    public final NavButtonStateListener host;
    public final int pageIndex;

    public PdfPageClickListener(NavButtonStateListener navButtonStateListener, int i) {
        this.host = navButtonStateListener;
        this.pageIndex = i;
    }

    @Override
    public final void onClick(View view) {
        NavButtonStateListener navButtonStateListener = this.host;
        if (navButtonStateListener != null) {
            PDFReaderPageAct pDFReaderPageAct = navButtonStateListener.page;
            // The scrollEnabled flag is checked first, so no view lookup happens while the page
            // cannot scroll.
            if (!pDFReaderPageAct.scrollEnabled) {
                FileUtils.showMessage(R.string.error_file_not_found);
                return;
            }
            int i = this.pageIndex;
            PdfViewerBinding pdfViewerBinding = (PdfViewerBinding) pDFReaderPageAct.viewBinding();
            PDFView pDFView = pdfViewerBinding.pdfView;
            // getClass() throws a NullPointerException here, outside the try block, if the binding
            // holds no PDFView.
            pDFView.getClass();
            try {
                InkGestureView pageView = pDFView.getPageView();
                // getPageView may return null, and the index is then dropped silently.
                if (pageView != null) {
                    pageView.setDisplayedViewIndex(i);
                }
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }
    }
}
