/*
 * Holds the dialog's root ConstraintLayout, close icon, rate button and rating bar, given through
 * the constructor with no lookup of its own; getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.ViewBindingBase;

/** View binding of the rate-us dialog with stars (dialog_rating_bar). */
public final class RatingBarBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final AppCompatImageView closeButton;
    public final AppCompatButton rateButton;
    public final AppCompatRatingBar ratingBar;

    /**
     * Arguments map in order to root, closeButton, rateButton and ratingBar; the close control is
     * an image view, not a button.
     */
    public RatingBarBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatButton appCompatButton, AppCompatRatingBar appCompatRatingBar) {
        this.root = constraintLayout;
        this.closeButton = appCompatImageView;
        this.rateButton = appCompatButton;
        this.ratingBar = appCompatRatingBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
