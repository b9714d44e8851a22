/*
 * Routes ad lifecycle callbacks to follow-up actions for different screens. The integer given at
 * construction decides how the target object is cast and what each callback does. The mapping is
 * the same across all three callbacks: 1 is the splash screen, 3 a no-argument Kotlin function, 4
 * merge, 5 split and 6 loading. In onAdShowFailed, 0 is the language screen and 2 the file tab,
 * while 7 is the main screen wherever it is handled. Closing an ad or failing to show it usually
 * moves on to the next screen, while a successful load for selectors 1, 4, 5 and 6 posts a delayed
 * action instead. A selector that doesn't match the target's real type fails with
 * ClassCastException at the cast.
 */
package app.flow2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.listener.Listener;

import app.callbacks.DefaultAdCallback;

import app.ads2.MediaDataLoader;
import app.back.DelayedAction;
import app.loader2.PageLoader;
import app.ui.binding.LanguagePickerBinding;
import app.ui.binding.MainBinding;

import com.zalvifen.focus.ui.app.language.LanguagePageAct;
import com.zalvifen.focus.ui.app.splash.AppSplashPageAct;
import com.zalvifen.focus.ui.filetab.FileTabPageAct;
import com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct;
import com.zalvifen.focus.ui.func.pdf.split.job.SplitPageAct;
import com.zalvifen.focus.ui.loading.LoadingPageAct;
import com.zalvifen.focus.ui.main.MainPageAct;

import util.FileUtils;

public final class AdEventListener extends Listener {

    /**
     * Selects the branch in each callback; the caller must pair each value with a target of the
     * type that branch casts to.
     */
    public final int retryCount;
    /**
     * Screen or function the chosen branch acts on; it is held as Object and cast separately in
     * each branch.
     */
    public final Object target;

    public AdEventListener(Object obj, int i) {
        this.retryCount = i;
        this.target = obj;
    }

    @Override
    public final void onAdClosed() {
        int i = retryCount;
        Object obj = target;
        // On close, selectors 0, 2 and any value above 7 do nothing; 1, 3, 4, 5 and 6 continue the
        // same way they do when showing fails.
        switch (i) {
            case 1:
                AppSplashPageAct.launchNextScreen((AppSplashPageAct) obj);
                return;
            case 3:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
            case 4:
                MergePageAct.Companion.start((MergePageAct) obj);
                return;
            case 5:
                SplitPageAct.Companion.start((SplitPageAct) obj);
                return;
            case 6:
                LoadingPageAct.openNextPage((LoadingPageAct) obj);
                return;
            case 7:
                // Clears both permission-asked flags and hides the ad loading frame, undoing what
                // onAdLoaded sets for selector 7.
                MainPageAct mainPageAct = (MainPageAct) obj;
                mainPageAct.isStoragePermissionAsked = false;
                FileUtils.hideView(((MainBinding) mainPageAct.binding()).adLoading.frame);
                mainPageAct.isCameraPermissionAsked = false;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdLoaded(boolean z, String str) {
        int i = retryCount;
        Object obj = target;
        // Only selectors 1, 4, 5, 6 and 7 react to a load; every other value ignores it.
        switch (i) {
            case 1:
                // Posting to a Handler on the main looper runs the action on the UI thread after
                // 500 ms; the second DelayedAction argument is passed through as given.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction((AppSplashPageAct) obj, 12), 500L);
                return;
            case 4:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction((MergePageAct) obj, 15), 500L);
                return;
            case 5:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction((SplitPageAct) obj, 16), 500L);
                return;
            case 6:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction((LoadingPageAct) obj, 17), 500L);
                return;
            case 7:
                MainPageAct mainPageAct = (MainPageAct) obj;
                View view = MainPageAct.getBinding(mainPageAct).adLoading.frame;
                Toast toast = FileUtils.toast;
                // 0 is View.VISIBLE, so the loading frame shows while both permission-asked flags
                // are true; the close and show-failed paths set them back to false.
                view.setVisibility(0);
                mainPageAct.isCameraPermissionAsked = true;
                mainPageAct.isStoragePermissionAsked = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShowFailed(int code, String message) {
        int i = retryCount;
        Object obj = target;
        switch (i) {
            case 0:
                LanguagePageAct languagePageAct = (LanguagePageAct) obj;
                int i2 = LanguagePageAct.INITIAL_STATE;
                ((LanguagePickerBinding) languagePageAct.binding()).nativeAd.frame.setVisibility(8);
                return;
            case 1:
                AppSplashPageAct.launchNextScreen((AppSplashPageAct) obj);
                return;
            case 2:
                FileTabPageAct fileTabPageAct = (FileTabPageAct) obj;
                FileTabPageAct.Companion companion = FileTabPageAct.Companion;
                fileTabPageAct.getClass();
                // On the file tab, a failed show starts a new fetch through PageLoader with a
                // fresh DefaultAdCallback instead of navigating.
                PageLoader.instance.fetch(fileTabPageAct, com.bumptech.glide.c_2.I(""), new DefaultAdCallback(), null);
                return;
            case 3:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
            case 4:
                MergePageAct.Companion.start((MergePageAct) obj);
                return;
            case 5:
                SplitPageAct.Companion.start((SplitPageAct) obj);
                return;
            case 6:
                LoadingPageAct.openNextPage((LoadingPageAct) obj);
                return;
            // The default case catches 7 and every other value, so an unexpected selector is
            // treated as the main screen and fails at the cast if the target is not a MainPageAct.
            default:
                MainPageAct mainPageAct = (MainPageAct) obj;
                mainPageAct.isStoragePermissionAsked = false;
                FileUtils.hideView(((MainBinding) mainPageAct.binding()).adLoading.frame);
                mainPageAct.isCameraPermissionAsked = false;
        }
    }
}
