/*
 * A Runnable bound to the reader activity whose action code picks the work: 0 focuses the edit
 * text of the secondary panel and asks the input method to show the keyboard for it; any other
 * code opens the activity's popup menu with true.
 */
package app.pdf;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;
import com.bumptech.glide.c_2;

import app.ui.binding.PdfViewerBinding;
import kotlin.reflect.KProperty;

public final class ReaderRunnable implements Runnable {
    public final PDFReaderPageAct activity;
    /**
     * 0 selects the keyboard branch; every other value, including negative ones, takes the popup
     * branch.
     */
    public final int action;

    public ReaderRunnable(PDFReaderPageAct pDFReaderPageAct, int i) {
        this.action = i;
        this.activity = pDFReaderPageAct;
    }

    @Override
    public final void run() {
        int i = this.action;
        PDFReaderPageAct pDFReaderPageAct = this.activity;
        switch (i) {
            case 0: {
                int value = PDFReaderPageAct.DEFAULT_MODE;
                ((PdfViewerBinding) pDFReaderPageAct.getViewBinding()).secondaryPanelBinding.editText.requestFocus();
                View editText = ((PdfViewerBinding) pDFReaderPageAct.getViewBinding()).secondaryPanelBinding.editText;
                // getSystemService may return null or an unrelated object, so the instanceof check
                // leaves the manager null and the keyboard request is skipped instead of throwing.
                Object systemService = editText.getContext().getSystemService(c_2.I(""));
                InputMethodManager inputMethodManager;
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                } else {
                    inputMethodManager = null;
                }
                // The edit text was given focus first, so the keyboard request goes to the view
                // that now receives input.
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(editText, 2);
                }
                return;
            }
            default: {
                KProperty[] kPropertyArr = LoadDocumentContent.delegatedProperties;
                PDFReaderPageAct.showPopupMenu(pDFReaderPageAct, true);
                return;
            }
        }
    }
}
