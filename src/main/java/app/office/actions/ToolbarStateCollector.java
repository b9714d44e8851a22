/*
 * Flow collector for the office activity, where kind selects what an emission means. Kind 0
 * receives pendingFile records. A record with an author opens a loading dialog, starts a timed
 * auto-hide job and begins a page fetch whose callback also closes the dialog. Other kinds receive
 * the toolbarVisible flag and animate the bottom panel and custom bar in or out. Every emission
 * returns Unit without suspending.
 */
package app.office.actions;

import android.text.TextUtils;

import com.zalvifen.focus.ui.func.office.OfficeViewePageAct;
import com.zalvifen.focus.ui.view.edit.CustomBar;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import kotlin.coroutines.Continuation;
import app.data.ParcelableRecord;
import app.datastore.DeferredTask;
import app.files.dialog.BottomSheetDialog;
import app.loader2.PageLoader;
import kotlinx.coroutines.Job;
import coroutines.CoroutineUtils;
import kotlinx.coroutines.flow.FlowCollector;
import util.FileUtils;
import kotlin.Unit;
import app.ui.binding.ImageViewerBinding;

public final class ToolbarStateCollector implements FlowCollector {
    public final int kind;
    public final OfficeViewePageAct activity;

    public ToolbarStateCollector(OfficeViewePageAct officeViewePageAct, int kind) {
        this.kind = kind;
        this.activity = officeViewePageAct;
    }

    // Kind 0 handles the pending file, any other kind the toolbar visibility.
    @Override
    public final Object emit(Object value, Continuation completion) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        OfficeViewePageAct officeViewePageAct = this.activity;
        switch (kind) {
            case 0:
                ParcelableRecord parcelableRecord = (ParcelableRecord) value;
                // TextUtils.isEmpty is true for null or empty text, so a null record, or one whose
                // getAuthor is null or empty, does nothing.
                if (!(parcelableRecord == null || TextUtils.isEmpty(parcelableRecord.getAuthor()))) {
                    // The record is passed as both the first and third argument. The resulting
                    // action is handed to the dialog's continue handler inside a DeferredTask
                    // built with 3.
                    DeferredAction reviewViewModel = new DeferredAction(parcelableRecord, officeViewePageAct, parcelableRecord);
                    int defaultIndex = OfficeViewePageAct.DEFAULT_INDEX;
                    officeViewePageAct.getClass();
                    BottomSheetDialog loadingDialog = new BottomSheetDialog();
                    loadingDialog.setOnContinue(new DeferredTask(3, officeViewePageAct, reviewViewModel));
                    loadingDialog.show(officeViewePageAct.getSupportFragmentManager(), c_2.I(""));
                    // The dialog is stored before the hide job starts, because DelayedHideSuspend
                    // and PageCallback read activity.loadingDialog when they fire.
                    officeViewePageAct.loadingDialog = loadingDialog;
                    Job loadingJob = officeViewePageAct.loadingJob;
                    // The older job is cancelled first so its timer cannot close this new dialog
                    // early. The new job then replaces the field.
                    if (loadingJob != null) {
                        CoroutineUtils.cancel(loadingJob);
                    }
                    officeViewePageAct.loadingJob = CoroutineUtils.launch(e_2.k(officeViewePageAct), null, new DelayedHideSuspend(officeViewePageAct, null), 3);
                    PageCallback pageCallback = new PageCallback(officeViewePageAct, 1);
                    // PageCallback kind 1 dismisses the same dialog through either of its outcome
                    // methods, so whichever comes first, the fetch result or the configured delay,
                    // closes it.
                    PageLoader.instance.fetch(officeViewePageAct, c_2.I(""), pageCallback, officeViewePageAct.getViewModel().currentParams());
                }
                break;
            default:
                // The unboxing assumes a non-null Boolean. A true value slides the bottom panel
                // in.
                if (((Boolean) value).booleanValue()) {
                    int defaultIndex2 = OfficeViewePageAct.DEFAULT_INDEX;
                    FileUtils.showAnimated(((ImageViewerBinding) officeViewePageAct.getBinding()).bottomPanel, officeViewePageAct.slideInAnimation);
                    CustomBar customBar = ((ImageViewerBinding) officeViewePageAct.getBinding()).customBar;
                    // The custom bar fades in only while it is editing or in navigate mode.
                    // Otherwise it is left as it was.
                    if (customBar.getEditing() || customBar.getNavigateMode()) {
                        FileUtils.showAnimated(((ImageViewerBinding) officeViewePageAct.getBinding()).customBar, officeViewePageAct.fadeInAnimation);
                        break;
                    }
                } else {
                    int defaultIndex3 = OfficeViewePageAct.DEFAULT_INDEX;
                    // Hiding takes both the bottom panel and the custom bar out, with no mode
                    // check.
                    FileUtils.hideAnimated(((ImageViewerBinding) officeViewePageAct.getBinding()).bottomPanel, officeViewePageAct.slideOutAnimation);
                    FileUtils.hideAnimated(((ImageViewerBinding) officeViewePageAct.getBinding()).customBar, officeViewePageAct.fadeOutAnimation);
                    break;
                }
                break;
        }
        return unit;
    }
}
