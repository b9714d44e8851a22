/*
 * Binds an already inflated top bar include. bind checks the bar layout and then the action icon,
 * and either wraps them with the root or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;

import base.ViewBindingBase;

/** View binding of the home screen's search bar include (include_top_bar). */
public final class TopBarBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final ConstraintLayout barLayout;
    public final AppCompatImageView iconButton;

    public TopBarBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView) {
        this.root = constraintLayout;
        this.barLayout = constraintLayout2;
        this.iconButton = appCompatImageView;
    }

    public static TopBarBinding bind(View rootView) {
        // missingId moves forward before each check, so the exception reports whichever id failed.
        // If layout_top_bar is missing, img_top_bar_action is never checked.
        int missingId = R.id.layout_top_bar;
        ConstraintLayout barLayout = (ConstraintLayout) c_2.Q(missingId, rootView);
        if (barLayout != null) {
            missingId = R.id.img_top_bar_action;
            AppCompatImageView iconButton = (AppCompatImageView) c_2.Q(missingId, rootView);
            if (iconButton != null) {
                // rootView must be a ConstraintLayout, or this cast throws a ClassCastException.
                return new TopBarBinding((ConstraintLayout) rootView, barLayout, iconButton);
            }
        }
        throw new NullPointerException(c_2.I("").concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
