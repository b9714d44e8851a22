/*
 * Binds a small ConstraintLayout row made of an icon and a text view; ListPanelBinding and
 * ProgressListBinding use it for their empty-state includes. Both constructors set the same nine
 * fields: one fixes variant 4 for an edit-text row, and the other takes the variant as an
 * argument. bind builds variant 3 from an existing view. Every field other than variant repeats
 * one of three views: the root, the image or the text.
 */
package app.ui.binding;

import com.zalvifen.focus.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.ViewBindingBase;

import com.bumptech.glide.c_2;

public final class ToolbarRowBinding
implements ViewBindingBase {
    // Which layout this binding was created for
    public final int variant;
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final TextView text;
    public final ConstraintLayout layout;
    public final ConstraintLayout container;
    public final ConstraintLayout emptyLayout;
    public final ConstraintLayout item_root;
    public final AppCompatImageView item_image;
    public final TextView item_text;

    /**
     * Stores an AppCompatEditText in the TextView fields, which compiles because it is a TextView
     * subtype. The variant is fixed at 4 regardless of the layout the caller used.
     */
    public ToolbarRowBinding(ConstraintLayout constraintLayout, AppCompatEditText editText, AppCompatImageView appCompatImageView) {
        this.variant = 4;
        this.root = constraintLayout;
        this.text = editText;
        this.icon = appCompatImageView;
        this.layout = constraintLayout;
        this.container = constraintLayout;
        this.emptyLayout = constraintLayout;
        this.item_root = constraintLayout;
        this.item_image = appCompatImageView;
        this.item_text = editText;
    }

    public ToolbarRowBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView text, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.icon = appCompatImageView;
        this.text = text;
        this.layout = constraintLayout;
        this.container = constraintLayout;
        this.emptyLayout = constraintLayout;
        this.item_root = constraintLayout;
        this.item_image = appCompatImageView;
        this.item_text = text;
    }

    /**
     * Checks img_empty, then text_empty, under the given root, and throws NullPointerException for
     * the first one whose result is null. The root is cast to ConstraintLayout only when both
     * checks pass.
     */
    public static ToolbarRowBinding bind(View rootView) {
        AppCompatImageView appCompatImageView = (AppCompatImageView)c_2.Q(R.id.img_empty, rootView);
        if (appCompatImageView != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView)c_2.Q(R.id.text_empty, rootView);
            if (appCompatTextView != null) {
                return new ToolbarRowBinding((ConstraintLayout)rootView, appCompatImageView, appCompatTextView, 3);
            }
            String resourceName = rootView.getResources().getResourceName(R.id.text_empty);
            throw new NullPointerException(c_2.I("").concat(resourceName));
        }
        String resourceName = rootView.getResources().getResourceName(R.id.img_empty);
        throw new NullPointerException(c_2.I("").concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
