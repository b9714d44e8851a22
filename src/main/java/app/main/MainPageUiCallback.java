/*
 * Flow collector for the main page with four behaviours picked by variant. Variant 0 reads each
 * value as a pager index. Variants 1 and 2 read it as a boolean and pass it to setLoadingState,
 * which branches on variant again. Any other variant ignores the value, shows a LoadingDialog, and
 * launches ReloadContentCoroutine with a ViewModelStoreProvider wrapping that dialog.
 * ReloadContentCoroutine invokes that provider once both of its loads finish. Variant 2's show
 * path reads isBusy, so the busy state can hold back what the ready flow would show.
 */
package app.main;

import android.app.Dialog;
import android.widget.Toast;
import com.zalvifen.focus.ui.main.MainPageAct;
import com.bumptech.glide.c_2;
import kotlin.reflect.KProperty;
import qg.CoroutineUtils;
import app.lambda.ViewModelStoreProvider;
import tg.FlowCollector;
import app.ui.binding.MainPageBinding;
import util.FileUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MainPageUiCallback implements FlowCollector {

    // Selects which of the merged collectors this instance runs
    public final int variant;
    public final MainPageAct activity;

    public MainPageUiCallback(MainPageAct mainPageAct, int i) {
        this.variant = i;
        this.activity = mainPageAct;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int i = variant;
        Unit unit = Unit.INSTANCE;
        final MainPageAct mainPageAct = activity;
        switch (i) {
            case 0:
                int intValue = ((Number) value).intValue();
                // The false argument turns off smooth scrolling, so the page jumps directly to the
                // index.
                MainPageAct.getBinding(mainPageAct).pager.setCurrentItem(intValue, false);
                return unit;
            case 1:
                setLoadingState(((Boolean) value).booleanValue());
                return unit;
            case 2:
                setLoadingState(((Boolean) value).booleanValue());
                return unit;
            default:
                Dialog loadingDialog = new LoadingDialog(mainPageAct);
                loadingDialog.show();
                KProperty[] kPropertyArr4 = MainPageAct.propertyRefs;
                MainViewModel mainViewModel = mainPageAct.getViewModel();
                // The dialog is shown before the reload is launched. The provider that wraps it is
                // the callback ReloadContentCoroutine runs after onFilesLoaded.
                CoroutineUtils.launch(c_2.W(mainViewModel), null, new ReloadContentCoroutine(mainViewModel, new ViewModelStoreProvider(loadingDialog, 7), null), 3);
                return unit;
        }
    }

    /**
     * Applies one boolean to the layout. Variant 1 treats it as busy, and any other variant treats
     * it as ready. The return value is always Unit.
     */
    public final Object setLoadingState(boolean z) {
        Unit unit = Unit.INSTANCE;
        int i = variant;
        MainPageAct mainPageAct = activity;
        switch (i) {
            case 1:
                // 4 is INVISIBLE, 0 is VISIBLE and 8 is GONE. For example, true hides the tab bar
                // and content, shows the footer and removes the banner, and false reverses all
                // four.
                MainPageAct.getBinding(mainPageAct).tabBar.setVisibility(z ? 4 : 0);
                ((MainPageBinding) mainPageAct.binding()).contentView.setVisibility(z ? 4 : 0);
                ((MainPageBinding) mainPageAct.binding()).footer.footerView.setVisibility(z ? 0 : 4);
                ((MainPageBinding) mainPageAct.binding()).bannerView.setVisibility(z ? 8 : 0);
                return unit;
            default:
                // Showing is guarded by isBusy. For example, ready=false while busy=true changes
                // nothing, so the busy branch's layout is kept.
                if (!z) {
                    KProperty[] propertyRefs = MainPageAct.propertyRefs;
                    if (!((Boolean) mainPageAct.getViewModel().isBusy.getValue()).booleanValue()) {
                        MainPageBinding binding = (MainPageBinding) mainPageAct.binding();
                        Toast toast = FileUtils.toast;
                        binding.tabBar.setVisibility(0);
                        ((MainPageBinding) mainPageAct.binding()).contentView.setVisibility(0);
                        return unit;
                    }
                }
                // A false value that failed the busy check also reaches here and is skipped; only
                // true hides the two views.
                if (z) {
                    FileUtils.hide(MainPageAct.getBinding(mainPageAct).tabBar);
                    FileUtils.hide(((MainPageBinding) mainPageAct.binding()).contentView);
                }
                return unit;
        }
    }
}
