/*
 * Reacts to the outcomes reported through methods b and d on behalf of the office activity, with
 * the behaviour picked by kind.
 */
package app.office.actions;

import com.zalvifen.focus.ui.func.office.OfficeViewePageAct;
import com.bumptech.glide.e_2;
import com.facebook.appevents.o_2;

import app.files.dialog.BottomSheetDialog;

public final class PageCallback extends o_2 {
    public final int kind;
    public final OfficeViewePageAct activity;

    public PageCallback(OfficeViewePageAct officeViewePageAct, int kind) {
        this.kind = kind;
        this.activity = officeViewePageAct;
    }

    @Override
    public final void b(boolean loaded, boolean fromCache, String message) {
        int kind = this.kind;
        OfficeViewePageAct officeViewePageAct = this.activity;
        switch (kind) {
            case 0:
                int defaultIndex = OfficeViewePageAct.DEFAULT_INDEX;
                officeViewePageAct.getClass();
                e_2.k(officeViewePageAct).launchWhenStarted(new PostLoadSuspend(officeViewePageAct, null));
                return;
            default:
                BottomSheetDialog loadingDialog = officeViewePageAct.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    return;
                }
                return;
        }
    }

    @Override
    public final void d(Throwable error) {
        // Only kind 1 reacts here, by dismissing the loading dialog. ToolbarStateCollector uses
        // kind 1 for its fetch, so the dialog closes on either reported outcome, or earlier when
        // DelayedHideSuspend's wait ends.
        switch (this.kind) {
            case 1:
                BottomSheetDialog loadingDialog = this.activity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
