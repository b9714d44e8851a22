/*
 * Runnable with two jobs on the office activity, picked by kind. Kind 0 resets the document view
 * to its fit zoom. Any other kind focuses the list binding's edit text and opens the soft keyboard
 * for it.
 */
package app.office.actions;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalvifen.focus.ui.func.office.OfficeViewePageAct;
import com.wxiwei.office.macro.Application;

import app.ui.binding.ImageViewerBinding;

import com.bumptech.glide.c_2;

public final class FitZoomOrKeyboardRunnable implements Runnable {
    public final int kind;
    public final OfficeViewePageAct activity;

    public FitZoomOrKeyboardRunnable(OfficeViewePageAct activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        OfficeViewePageAct officeViewePageAct = this.activity;
        switch (kind) {
            case 0:
                // A null officeApplication makes this branch a no-op.
                Application application = officeViewePageAct.officeApplication;
                if (application != null) {
                    application.setFitSize(0);
                    // The fit size is set to 0 first, and only then is getFitZoom read and
                    // applied, with 0, 0 as the remaining arguments.
                    application.setZoom(application.getFitZoom(), 0, 0);
                    return;
                }
                return;
            default:
                int defaultIndex = OfficeViewePageAct.DEFAULT_INDEX;
                ((ImageViewerBinding) officeViewePageAct.getBinding()).listBinding.editText.requestFocus();
                View view = ((ImageViewerBinding) officeViewePageAct.getBinding()).listBinding.editText;
                Object systemService = view.getContext().getSystemService(c_2.I(""));
                // If the service lookup yields anything other than an InputMethodManager, it
                // becomes null and no keyboard is shown, though focus was already requested.
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    // Flag 2 is InputMethodManager.SHOW_FORCED.
                    inputMethodManager.showSoftInput(view, 2);
                    return;
                }
                return;
        }
    }
}
