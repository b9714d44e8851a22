/*
 * Binds an already inflated view tree that holds a progress bar, a RecyclerView and an included
 * empty-state section. bind checks the three ids in order and throws NullPointerException for the
 * first one whose result is null.
 */
package app.ui.binding;

import com.zalvifen.focus.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.ViewBindingBase;

import com.bumptech.glide.c_2;

public final class ProgressListBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final ToolbarRowBinding footerBinding;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;
    public final ToolbarRowBinding emptyState;

    /**
     * loadingView repeats progressBar, and emptyState repeats footerBinding.
     */
    public ProgressListBinding(ConstraintLayout constraintLayout, ToolbarRowBinding toolbarRowBinding, ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.footerBinding = toolbarRowBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.loadingView = progressBar;
        this.emptyState = toolbarRowBinding;
    }

    /**
     * Nothing is inflated here: the caller passes the root, and it must be a ConstraintLayout. The
     * cast happens only after all three checks succeed.
     */
    public static ProgressListBinding bind(View rootView) {
        View footerView = c_2.Q(R.id.include_empty_state, rootView);
        if (footerView != null) {
            // The empty-state include is bound with ToolbarRowBinding.bind, which throws its own
            // NullPointerException if img_empty or text_empty yields null, before progress_bar is
            // even checked.
            ToolbarRowBinding toolbarRowBinding = ToolbarRowBinding.bind(footerView);
            ProgressBar progressBar = (ProgressBar)c_2.Q(R.id.progress_bar, rootView);
            if (progressBar != null) {
                // The list uses the id recycler_list, a different id from the recycler_view that
                // ListPanelBinding checks.
                RecyclerView recyclerView = (RecyclerView)c_2.Q(R.id.recycler_list, rootView);
                if (recyclerView != null) {
                    return new ProgressListBinding((ConstraintLayout)rootView, toolbarRowBinding, progressBar, recyclerView);
                }
                String resourceName = rootView.getResources().getResourceName(R.id.recycler_list);
                throw new NullPointerException(c_2.I("").concat(resourceName));
            }
            String resourceName = rootView.getResources().getResourceName(R.id.progress_bar);
            throw new NullPointerException(c_2.I("").concat(resourceName));
        }
        String resourceName = rootView.getResources().getResourceName(R.id.include_empty_state);
        throw new NullPointerException(c_2.I("").concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
