/*
 * One binding type serves three layouts: the constructor fans each argument out to several aliased
 * fields, and variant records which layout was meant. bind builds only variant 1, the back-icon
 * one, checking img_back and throwing if it is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;

import base.ViewBindingBase;

/** View binding of a bar with an image and four more views: a trash row (item_toolbar), the common toolbar's back icon (include_toolbar), the home navigation bar (toolbar). */
public final class ToolbarBinding
implements ViewBindingBase {
    // Which layout this binding was created for
    public final int variant;
    public final ConstraintLayout root;
    public final AppCompatImageView centerButton;
    public final AppCompatImageView icon;
    public final AppCompatImageView backIcon;
    public final View fourthTab;
    public final View lockIcon;
    public final View secondTab;
    public final View checkbox;
    public final View firstTab;
    public final View title;
    public final View thirdTab;
    public final View subtitle;

    /**
     * Each argument fills several fields: centerButton, icon and backIcon are one image view, and
     * fourthTab/lockIcon, secondTab/checkbox, firstTab/title and thirdTab/subtitle are each one
     * view.
     */
    public ToolbarBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, View view, View view2, View view3, View view4, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.centerButton = appCompatImageView;
        this.icon = appCompatImageView;
        this.backIcon = appCompatImageView;
        this.fourthTab = view;
        this.lockIcon = view;
        this.secondTab = view2;
        this.checkbox = view2;
        this.firstTab = view3;
        this.title = view3;
        this.thirdTab = view4;
        this.subtitle = view4;
    }

    public static ToolbarBinding bind(View rootView) {
        AppCompatImageView backIcon = (AppCompatImageView) c_2.Q(R.id.img_back, rootView);
        if (backIcon != null) {
            // This variant passes null for the four plain views, so here every View field except
            // root and the image view is null.
            return new ToolbarBinding((ConstraintLayout) rootView, backIcon, null, null, null, null, 1);
        }
        // Thrown only when the img_back result is null, and the message carries that id's resource
        // name.
        throw new NullPointerException(c_2.I("").concat(rootView.getResources().getResourceName(R.id.img_back)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
