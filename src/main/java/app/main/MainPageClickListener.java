/*
 * One click listener class serves three main-page actions, chosen by variant. Variants 0 and 1
 * read the pager's current index and launch TabSwitchCoroutine or TabReselectCoroutine with it.
 * Those emit the index into two different view model flows. Any other variant logs an event, then
 * either starts a document scan when storage permission is held or shows a rationale dialog whose
 * listener is a MainPageRunner with variant 1.
 */
package app.main;

import android.view.View;
import com.zalvifen.focus.ui.main.MainPageAct;
import com.bumptech.glide.c_2;
import storage.StoragePermissions;
import kotlin.reflect.KProperty;
import qg.CoroutineUtils;
import ads.AdDisplayer;
import app.ui.binding.MainPageBinding;
import app.files.dialog.StorageRationaleDialog;

public final class MainPageClickListener implements View.OnClickListener {

    // Selects which of the merged click handlers this instance runs
    public final int variant;
    public final MainPageAct activity;

    public MainPageClickListener(MainPageAct mainPageAct, int i) {
        this.variant = i;
        this.activity = mainPageAct;
    }

    @Override
    public final void onClick(View view) {
        int i = variant;
        final MainPageAct mainPageAct = activity;
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = MainPageAct.propertyRefs;
                MainViewModel mainViewModel = mainPageAct.getViewModel();
                // The index is read at click time, so a page change after the click does not alter
                // the value that gets emitted.
                CoroutineUtils.launch(c_2.W(mainViewModel), null, new TabSwitchCoroutine(mainViewModel, ((MainPageBinding) mainPageAct.binding()).pager.getCurrentItem(), null), 3);
                return;
            case 1:
                KProperty[] kPropertyArr2 = MainPageAct.propertyRefs;
                MainViewModel mainViewModel2 = mainPageAct.getViewModel();
                CoroutineUtils.launch(c_2.W(mainViewModel2), null, new TabReselectCoroutine(mainViewModel2, ((MainPageBinding) mainPageAct.binding()).pager.getCurrentItem(), null), 3);
                return;
            default:
                KProperty[] kPropertyArr3 = MainPageAct.propertyRefs;
                AdDisplayer.logEvent(c_2.I(""), null, null, 14);
                // Permission is checked on every click. The scan starts directly when permission
                // is held, and the rationale dialog appears only when it is missing.
                if (StoragePermissions.hasStoragePermission(mainPageAct)) {
                    mainPageAct.startDocumentScan();
                    return;
                }
                StorageRationaleDialog storageRationaleDialog = new StorageRationaleDialog();
                // The listener is attached before show so that it is in place for any response the
                // dialog reports.
                storageRationaleDialog.listener = new MainPageRunner(mainPageAct, 1);
                storageRationaleDialog.show(mainPageAct.u());
                return;
        }
    }
}
