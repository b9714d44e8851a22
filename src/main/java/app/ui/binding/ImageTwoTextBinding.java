/*
 * Holds a ConstraintLayout item with one icon and two text views, plus the variant number of its
 * layout. ListPanelBinding builds one with variant 1 from its included toolbar.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.ViewBindingBase;

public final class ImageTwoTextBinding
implements ViewBindingBase {
    // Which layout this binding was created for
    public final int variant;
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView title;

    /**
     * The third argument goes to titleText, while the fourth fills both subtitleText and title, so
     * those two always refer to the same view.
     */
    public ImageTwoTextBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView text, AppCompatTextView subTitle, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.icon = appCompatImageView;
        this.titleText = text;
        this.subtitleText = subTitle;
        this.title = subTitle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
