/*
 * Listener that routes two callbacks from the o_2 base class to the reader activity, with
 * eventKind, fixed at construction, deciding the reaction. For kind 0, b starts
 * LoadReaderAdCoroutine through launchWhenStarted, and when resultPending is true it also passes a
 * ControlsAutoHider to qg.w_2.X. Any other kind dismisses the bottom sheet in b, while in d only
 * kind 1 does so.
 */
package app.pdf;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;
import com.facebook.appevents.o_2;

import app.files.dialog.BottomSheetDialog;

public final class PageStateListener extends o_2 {

    public final int eventKind;

    public final PDFReaderPageAct page;

    public PageStateListener(PDFReaderPageAct activity, int kind) {
        super();
        this.eventKind = kind;
        this.page = activity;
    }

    @Override
    public final void b(boolean flag, boolean otherFlag, String text) {
        switch (this.eventKind) {
            case 0:
                PDFReaderPageAct activity = this.page;
                int mode = PDFReaderPageAct.DEFAULT_MODE;
                com.bumptech.glide.e_2.k(activity).launchWhenStarted(new LoadReaderAdCoroutine(activity, null));
                if (activity.getViewState().resultPending) {
                    qg.w_2.X(com.bumptech.glide.e_2.k(activity), null, new ControlsAutoHider(activity, null), 3);
                }
                return;
            default:
                BottomSheetDialog sheet = this.page.bottomSheet;
                if (sheet != null) {
                    sheet.dismissDialog();
                }
                return;
        }
    }

    @Override
    public final void d(Throwable e) {
        switch (this.eventKind) {
            case 1:
                BottomSheetDialog sheet = this.page.bottomSheet;
                if (sheet != null) {
                    sheet.dismissDialog();
                }
                return;
            default:
                return;
        }
    }
}
