/*
 * Copies the page navigation state onto the reader's secondary panel each time the listener
 * reports a change. The first flag enables or disables previousButton and the second does the same
 * for secondaryIcon.
 */
package app.pdf;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;

import navigation.PageNavigationListener;

public final class NavButtonStateListener implements PageNavigationListener {

    public final PDFReaderPageAct page;

    public NavButtonStateListener(PDFReaderPageAct activity) {
        this.page = activity;
    }

    @Override
    public void onNavigationStateChanged(boolean previousEnabled, boolean nextEnabled) {
        PDFReaderPageAct activity = this.page;
        PDFReaderPageAct.bindingOf(activity).secondaryPanelBinding.previousButton.setEnabled(previousEnabled);
        PDFReaderPageAct.bindingOf(activity).secondaryPanelBinding.secondaryIcon.setEnabled(nextEnabled);
    }
}
