/*
 * Holds a ConstraintLayout row with two image views and an edit field, each stored under several
 * names, plus the variant number of the layout it came from.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.ViewBindingBase;

public final class RowWithEditBinding
implements ViewBindingBase {
    // Which layout this binding was created for
    public final int variant;
    public final ConstraintLayout root;
    public final View editField;
    public final AppCompatImageView iconPrimary;
    public final AppCompatImageView iconSecondary;
    public final AppCompatImageView icon;
    public final AppCompatImageView editIcon;
    public final AppCompatImageView clearButton;
    public final View titleText;
    public final View editText;

    /**
     * The first image fills iconPrimary and icon, and the second fills iconSecondary, editIcon and
     * clearButton. The View argument fills editField, titleText and editText.
     */
    public RowWithEditBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.iconPrimary = appCompatImageView;
        this.iconSecondary = appCompatImageView2;
        this.editField = view;
        this.icon = appCompatImageView;
        this.editIcon = appCompatImageView2;
        this.clearButton = appCompatImageView2;
        this.titleText = view;
        this.editText = view;
    }

    /**
     * Convenience form that takes the edit text first and records variant 2. It reorders its
     * arguments before passing them to the main constructor, so each form must be called with its
     * own parameter order.
     */
    public RowWithEditBinding(ConstraintLayout constraintLayout, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        this(constraintLayout, appCompatImageView, appCompatImageView2, (View)appCompatEditText, 2);
    }

    public final ConstraintLayout getLayout() {
        return this.root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
