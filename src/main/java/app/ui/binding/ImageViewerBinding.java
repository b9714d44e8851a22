/*
 * Holds the views of an image viewer screen: a zoomable SubsamplingScaleImageView inside a
 * ConstraintLayout, a CustomBar, side, top and bottom LinearLayouts, a label, and two nested
 * bindings. Only the constructor and getRoot are here, so the caller supplies every view already
 * resolved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.focus.ui.view.edit.CustomBar;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import base.ViewBindingBase;

public final class ImageViewerBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final CustomBar customBar;
    public final ConstraintLayout contentLayout;
    public final SubsamplingScaleImageView viewer;
    public final AppCompatImageView imageIcon;
    public final LinearLayout leftPanel;
    public final PanelBinding panelBinding;
    public final EditFormBinding listBinding;
    public final LinearLayout topPanel;
    public final LinearLayout bottomPanel;
    public final AppCompatTextView label;
    public final EditFormBinding toolbar;
    public final ConstraintLayout rootLayout;
    public final CustomBar findNavigator;
    public final ConstraintLayout emptyResultView;
    public final LinearLayout officeContainer;
    public final SubsamplingScaleImageView imageView;

    /**
     * Most views are stored twice under different names. rootLayout repeats root, findNavigator
     * repeats customBar, emptyResultView repeats contentLayout, officeContainer repeats topPanel,
     * imageView repeats viewer, and toolbar repeats listBinding, an EditFormBinding. bottomPanel,
     * leftPanel, imageIcon, label and panelBinding have no alias.
     */
    public ImageViewerBinding(ConstraintLayout constraintLayout, CustomBar customBar, ConstraintLayout constraintLayout2, SubsamplingScaleImageView subsamplingScaleImageView, AppCompatImageView appCompatImageView, LinearLayout linearLayout, PanelBinding panelBinding, EditFormBinding editFormBinding, LinearLayout linearLayout2, LinearLayout linearLayout3, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.customBar = customBar;
        this.contentLayout = constraintLayout2;
        this.viewer = subsamplingScaleImageView;
        this.imageIcon = appCompatImageView;
        this.leftPanel = linearLayout;
        this.panelBinding = panelBinding;
        this.listBinding = editFormBinding;
        this.topPanel = linearLayout2;
        this.bottomPanel = linearLayout3;
        this.label = appCompatTextView;
        this.toolbar = editFormBinding;
        this.rootLayout = constraintLayout;
        this.findNavigator = customBar;
        this.emptyResultView = constraintLayout2;
        this.officeContainer = linearLayout2;
        this.imageView = subsamplingScaleImageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
