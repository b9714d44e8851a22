/*
 * Merges two main-page callbacks, and variant chooses which one runs. In b, variant 0 launches
 * ShowBannerAdCoroutine through launchWhenStarted. Any other variant marks a document scan as
 * running; when the pager is not on its first page, it also shows the progress view, sets two more
 * flags and launches ShowNativeAdCoroutine. In d, only variant 1 acts. It clears the scan flags,
 * hides the progress view and resets isCameraPermissionAsked.
 */
package app.main;

import android.view.View;
import android.widget.Toast;
import com.zalvifen.focus.ui.main.MainPageAct;
import com.facebook.appevents.o_2;
import kotlin.reflect.KProperty;
import app.ui.binding.MainPageBinding;
import util.FileUtils;

public final class MainPageCallback extends o_2 {

    // Selects which of the merged callbacks this instance runs
    public final int variant;
    public final MainPageAct activity;

    public MainPageCallback(MainPageAct mainPageAct, int i) {
        this.variant = i;
        this.activity = mainPageAct;
    }

    @Override
    public final void b(boolean success, boolean z, String str) {
        int i = variant;
        final MainPageAct mainPageAct = activity;
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = MainPageAct.propertyRefs;
                com.bumptech.glide.e_2.k(mainPageAct).launchWhenStarted(new ShowBannerAdCoroutine(mainPageAct, null));
                return;
            default:
                mainPageAct.isFirstLaunch = false;
                mainPageAct.isDocumentScanRunning = true;
                // On the first page (index 0) nothing is shown or launched, although isFirstLaunch
                // and isDocumentScanRunning have already been set above.
                if (((MainPageBinding) mainPageAct.binding()).pager.getCurrentItem() != 0) {
                    View progressView = ((MainPageBinding) mainPageAct.binding()).progress.progressView;
                    Toast toast = FileUtils.toast;
                    // 0 is View.VISIBLE. The toast local above is read but never used.
                    progressView.setVisibility(0);
                    mainPageAct.isCameraPermissionAsked = true;
                    mainPageAct.isNotificationShown = true;
                    com.bumptech.glide.e_2.k(mainPageAct).launchWhenStarted(new ShowNativeAdCoroutine(mainPageAct, null));
                }
                return;
        }
    }

    @Override
    public final void d(Throwable th) {
        switch (variant) {
            case 1:
                MainPageAct mainPageAct = activity;
                mainPageAct.isFirstLaunch = false;
                // This undoes the state set in b, except isNotificationShown, which d leaves as b
                // set it.
                mainPageAct.isDocumentScanRunning = false;
                FileUtils.hide(((MainPageBinding) mainPageAct.binding()).progress.progressView);
                mainPageAct.isCameraPermissionAsked = false;
                return;
            default:
                return;
        }
    }
}
