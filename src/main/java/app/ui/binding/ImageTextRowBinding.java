/*
 * Holds a ConstraintLayout row with two icons, a text view and a second view, and records which
 * layout variant produced it. Nothing is checked here; the class only stores views and exposes
 * accessors.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.ViewBindingBase;

public final class ImageTextRowBinding
implements ViewBindingBase {
    // Which layout this binding was created for
    public final int variant;
    public final ConstraintLayout root;
    public final AppCompatImageView iconPrimary;
    public final AppCompatImageView iconSecondary;
    public final View divider;
    public final AppCompatTextView label;
    public final View mainView;

    /**
     * divider and mainView are the same view object.
     */
    public ImageTextRowBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view, AppCompatTextView appCompatTextView, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.iconPrimary = appCompatImageView;
        this.iconSecondary = appCompatImageView2;
        this.divider = view;
        this.label = appCompatTextView;
        this.mainView = view;
    }

    /**
     * Convenience form for variant 0. The first text view becomes label, and the second is widened
     * to View and stored as divider and mainView, so the argument order decides which text view is
     * which.
     */
    public ImageTextRowBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this(constraintLayout, appCompatImageView, appCompatImageView2, (View)appCompatTextView2, appCompatTextView, 0);
    }

    /**
     * Returns iconPrimary under another name.
     */
    public final AppCompatImageView getThumbnail() {
        return iconPrimary;
    }

    public final ConstraintLayout getLayout() {
        return this.root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
