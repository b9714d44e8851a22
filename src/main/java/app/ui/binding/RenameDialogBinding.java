/*
 * Inflates dialog_rename and builds its binding in two stages. First it finds the included row and
 * looks up the row's edit text, start icon and clear icon inside it to make a RowWithEditBinding.
 * Then it looks up the message text and two buttons in the dialog root. missingId follows each
 * step, so a NullPointerException names the first id that gave null, and the result is built only
 * when all seven views are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;

import base.ViewBindingBase;

/** View binding of the rename dialog (dialog_rename). */
public final class RenameDialogBinding
implements ViewBindingBase {
    public final LinearLayout root;
    public final RowWithEditBinding contentBinding;
    public final AppCompatTextView messageView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;

    public RenameDialogBinding(LinearLayout linearLayout, RowWithEditBinding rowWithEditBinding, AppCompatTextView appCompatTextView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2) {
        this.root = linearLayout;
        this.contentBinding = rowWithEditBinding;
        this.messageView = appCompatTextView;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
    }

    public static RenameDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_rename, viewGroup, false);
        int missingId = R.id.include_rename_row;
        View rowView = c_2.Q(missingId, view);
        if (rowView != null) {
            missingId = R.id.edit_query;
            // The row's children are searched under rowView, not view, so edit_query,
            // img_row_start and img_clear must sit inside that include.
            AppCompatEditText editText = (AppCompatEditText) c_2.Q(missingId, rowView);
            if (editText != null) {
                missingId = R.id.img_row_start;
                AppCompatImageView icon = (AppCompatImageView) c_2.Q(missingId, rowView);
                if (icon != null) {
                    missingId = R.id.img_clear;
                    AppCompatImageView clearIcon = (AppCompatImageView) c_2.Q(missingId, rowView);
                    if (clearIcon != null) {
                        // The row binding is built before the dialog's own views are checked, and
                        // it is dropped if any later lookup fails.
                        RowWithEditBinding row = new RowWithEditBinding((ConstraintLayout) rowView, editText, icon, clearIcon);
                        missingId = R.id.text_rename_message;
                        AppCompatTextView messageView = (AppCompatTextView) c_2.Q(missingId, view);
                        if (messageView != null) {
                            missingId = R.id.btn_cancel;
                            // btn_cancel becomes firstButton and btn_confirm becomes secondButton,
                            // so callers that read firstButton get the cancel button.
                            AppCompatButton firstButton = (AppCompatButton) c_2.Q(missingId, view);
                            if (firstButton != null) {
                                missingId = R.id.btn_confirm;
                                AppCompatButton secondButton = (AppCompatButton) c_2.Q(missingId, view);
                                if (secondButton != null) {
                                    return new RenameDialogBinding((LinearLayout) view, row, messageView, firstButton, secondButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if img_clear is missing, missingId is R.id.img_clear and
        // text_rename_message and the buttons are never tried. The name is resolved through the
        // dialog root's resources even though that lookup was made in the row.
        throw new NullPointerException(c_2.I("").concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
