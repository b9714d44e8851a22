/*
 * Click handler for the merge selection screen, with its behavior fixed by the action code given
 * at construction. Code 0 goes back, and code 1 reopens multi-selection with the current picks.
 * Any other code calls navigateTo on the view model and then starts MergeSelectLoopCoroutine,
 * which checks every selected PDF before the rename dialog.
 */
package app.merge.select;

import android.content.Intent;
import android.view.View;

import com.zalvifen.focus.core.AllDocumentFocus;
import com.zalvifen.focus.ui.func.pdf.merge.select.MergeSelectPageAct;
import com.zalvifen.focus.ui.select.multiselect.MultiSelectPageAct;

import app.main.SelectionStore;

import app.data.ParcelableRecord;

import java.util.ArrayList;

import qg.w_2;

import kotlin.Pair;

public final class MergeSelectClickListener implements View.OnClickListener {

    private final int action;
    private final MergeSelectPageAct activity;

    public MergeSelectClickListener(MergeSelectPageAct activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final MergeSelectPageAct target = this.activity;
        switch (this.action) {
            case 0:
                int requestCode = MergeSelectPageAct.REQUEST_CODE;
                target.onBackPressed();
                break;
            case 1:
                requestCode = MergeSelectPageAct.REQUEST_CODE;
                AllDocumentFocus.companion.getClass();
                SelectionStore.getInstance().clearSelection();
                androidx.activity.result.ActivityResultLauncher launcher = target.resultLauncher;
                MergeSelectViewModel viewModel = target.getViewModel();
                // Paths are collected in selection order and sent with a Boolean.TRUE flag as
                // extras of the MultiSelectPageAct intent; the result comes back through the
                // activity's resultLauncher.
                ArrayList paths = new ArrayList();
                for (ParcelableRecord item : (ArrayList<ParcelableRecord>) viewModel.selectedItems) {
                    paths.add(item.getPath());
                }
                Intent intent = com.bumptech.glide.c_2.D(MultiSelectPageAct.class);
                com.bumptech.glide.c_2.d(intent, new Pair[]{new Pair(com.bumptech.glide.c_2.I(""), Boolean.TRUE)});
                com.bumptech.glide.c_2.d(intent, new Pair[]{new Pair(com.bumptech.glide.c_2.I(""), paths)});
                launcher.launch(intent);
                break;
            default:
                requestCode = MergeSelectPageAct.REQUEST_CODE;
                MergeSelectViewModel.navigateTo(target.getViewModel(), com.bumptech.glide.c_2.I(""));
                // Launched through w_2.X in the scope from e_2.k(target), only after navigateTo
                // has run.
                w_2.X(com.bumptech.glide.e_2.k(target), null, new MergeSelectLoopCoroutine(target, null), 3);
                break;
        }
    }
}
