package app.ui.binding;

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

    public ProgressListBinding(ConstraintLayout constraintLayout, ToolbarRowBinding toolbarRowBinding, ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.footerBinding = toolbarRowBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.loadingView = progressBar;
        this.emptyState = toolbarRowBinding;
    }

    public static ProgressListBinding bind(View rootView) {
        View footerView = c_2.Q(2131297330, rootView);
        if (footerView != null) {
            ToolbarRowBinding toolbarRowBinding = ToolbarRowBinding.bind(footerView);
            ProgressBar progressBar = (ProgressBar)c_2.Q(2131297676, rootView);
            if (progressBar != null) {
                RecyclerView recyclerView = (RecyclerView)c_2.Q(2131297710, rootView);
                if (recyclerView != null) {
                    return new ProgressListBinding((ConstraintLayout)rootView, toolbarRowBinding, progressBar, recyclerView);
                }
                String resourceName = rootView.getResources().getResourceName(2131297710);
                throw new NullPointerException(c_2.I("").concat(resourceName));
            }
            String resourceName = rootView.getResources().getResourceName(2131297676);
            throw new NullPointerException(c_2.I("").concat(resourceName));
        }
        String resourceName = rootView.getResources().getResourceName(2131297330);
        throw new NullPointerException(c_2.I("").concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
