/*
 * Inflates the confirm dialog and finds its check box and error text by id. If either lookup
 * returns null, the build fails with a NullPointerException that names the missing id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;

import base.ViewBindingBase;

/** View binding of the confirm dialog with a check box (dialog_confirm). */
public final class ConfirmDialogBinding
implements ViewBindingBase {
    public final LinearLayout root;
    public final AppCompatCheckBox checkBox;
    public final AppCompatTextView tvError;

    public ConfirmDialogBinding(LinearLayout linearLayout, AppCompatCheckBox appCompatCheckBox, AppCompatTextView appCompatTextView) {
        this.root = linearLayout;
        this.checkBox = appCompatCheckBox;
        this.tvError = appCompatTextView;
    }

    public static ConfirmDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching, so the caller decides where the root goes.
        View view = layoutInflater.inflate(R.layout.dialog_confirm, viewGroup, false);
        // Updated before each lookup, so the message names the first view that was not found.
        int missingId = R.id.check_confirm;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) c_2.Q(missingId, view);
        if (checkBox != null) {
            missingId = R.id.text_confirm_error;
            AppCompatTextView errorText = (AppCompatTextView) c_2.Q(missingId, view);
            if (errorText != null) {
                // The cast throws ClassCastException if the layout's root is not a LinearLayout.
                return new ConfirmDialogBinding((LinearLayout) view, checkBox, errorText);
            }
        }
        // Reached only when a lookup returned null. For example, a missing error text reports the
        // resource name of text_confirm_error.
        throw new NullPointerException(c_2.I("").concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
