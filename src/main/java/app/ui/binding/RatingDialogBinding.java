/*
 * Holds the dialog's root LinearLayout, close icon, rate button and two texts, all set through the
 * constructor with no inflate or lookup step; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import base.ViewBindingBase;

/** View binding of the rating dialog (dialog_rating). */
public final class RatingDialogBinding
implements ViewBindingBase {
    public final LinearLayout root;
    public final AppCompatImageView closeButton;
    public final AppCompatButton rateButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView messageText;

    /**
     * The first text argument becomes subtitleText and the second becomes messageText. Both are
     * AppCompatTextView, so passing them swapped still compiles but shows each text in the other's
     * place.
     */
    public RatingDialogBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = linearLayout;
        this.closeButton = appCompatImageView;
        this.rateButton = appCompatButton;
        this.subtitleText = appCompatTextView;
        this.messageText = appCompatTextView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
