/*
 * Holds a root LinearLayout, three image views, a nested CardPairBinding and two text views, all
 * given through the constructor with no inflate or bind step of its own; getRoot returns the
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import base.ViewBindingBase;

/** View binding of the trash item detail dialog (dialog_trash_detail). */
public final class FileListFragment
implements ViewBindingBase {
    public final LinearLayout root;
    public final AppCompatImageView iconButton;
    public final AppCompatImageView lockIcon;
    public final AppCompatImageView thumbnail;
    public final CardPairBinding cards;
    public final AppCompatTextView infoText;
    public final AppCompatTextView nameText;

    /**
     * Order matters here: the three image arguments become iconButton, lockIcon and thumbnail, and
     * the two texts become infoText and then nameText.
     */
    public FileListFragment(LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, CardPairBinding cardPairBinding, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = linearLayout;
        this.iconButton = appCompatImageView;
        this.lockIcon = appCompatImageView2;
        this.thumbnail = appCompatImageView3;
        this.cards = cardPairBinding;
        this.infoText = appCompatTextView;
        this.nameText = appCompatTextView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
