/*
 * One callback class serves several target types, chosen by kind, and casts target to the type
 * that kind expects. Both overrides switch on kind. b dismisses a dialog or starts a
 * lifecycle-bound load job, while d dismisses a dialog or hides a status view. A target that does
 * not match its kind throws ClassCastException at the cast.
 */
package app.debug;

import app.files.dialog.BottomSheetDialog;
import app.files.dialog.NetworkStatusFragment;
import app.files.dialog.NetworkStatusLoader;
import app.focus.SearchFragment;
import app.trash.ui.BannerLoadJob;
import app.ui.binding.ButtonPairBinding;
import com.zalvifen.focus.ui.func.trash.TrashPageAct;

public final class TrashTaskCallback extends com.facebook.appevents.o_2 {
    /**
     * 0 means a DocumentListFragment, 1 a NetworkStatusFragment and 2 a TrashPageAct; in b every
     * other value means a SearchFragment.
     */
    public final int kind;
    public final Object target;

    public TrashTaskCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void b(boolean z10, boolean z11, String str) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                BottomSheetDialog progressDialog = ((DocumentListFragment) obj).getProgressDialog();
                // A null dialog leaves nothing to do.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    return;
                }
                return;
            case 1:
                NetworkStatusFragment networkStatusFragment = (NetworkStatusFragment) obj;
                int i10 = NetworkStatusFragment.NO_FLAGS;
                networkStatusFragment.getClass();
                // launchWhenStarted holds the loader back until the lifecycle reaches STARTED, so
                // it does not run against a stopped screen.
                com.bumptech.glide.e_2.k(networkStatusFragment).launchWhenStarted(new NetworkStatusLoader(networkStatusFragment, null));
                return;
            case 2:
                TrashPageAct trashPageAct = (TrashPageAct) obj;
                TrashPageAct.Companion defaultSpec = TrashPageAct.Companion;
                trashPageAct.getClass();
                com.bumptech.glide.e_2.k(trashPageAct).launchWhenStarted(new BannerLoadJob(trashPageAct, null));
                return;
            // Covers 3 and every unlisted kind, all treated as a SearchFragment.
            default:
                BottomSheetDialog sheet = ((SearchFragment) obj).getBottomSheetDialog();
                if (sheet != null) {
                    sheet.dismiss();
                    return;
                }
                return;
        }
    }

    @Override
    public final void d(Throwable th) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                BottomSheetDialog progressDialog = ((DocumentListFragment) obj).getProgressDialog();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    return;
                }
                return;
            case 1:
                NetworkStatusFragment networkStatusFragment = (NetworkStatusFragment) obj;
                int i10 = NetworkStatusFragment.NO_FLAGS;
                ((ButtonPairBinding) networkStatusFragment.binding()).contentBinding.statusView.setVisibility(8);
                return;
            case 3:
                BottomSheetDialog sheet = ((SearchFragment) obj).getBottomSheetDialog();
                if (sheet != null) {
                    sheet.dismiss();
                    return;
                }
                return;
            // Kind 2, and every kind besides 0, 1 and 3, does nothing here, whereas b treats
            // unlisted kinds as a SearchFragment.
            default:
                return;
        }
    }
}
