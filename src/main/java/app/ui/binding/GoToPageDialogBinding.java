/*
 * Inflates dialog_go_to_page and keeps its root LinearLayout and the page number EditText; inflate
 * throws a NullPointerException naming edit_page_number when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;

import base.ViewBindingBase;

/** View binding of the go-to-page dialog (dialog_go_to_page). */
public final class GoToPageDialogBinding
implements ViewBindingBase {
    public final LinearLayout root;
    public final AppCompatEditText pageInput;

    public GoToPageDialogBinding(LinearLayout linearLayout, AppCompatEditText appCompatEditText) {
        this.root = linearLayout;
        this.pageInput = appCompatEditText;
    }

    public static GoToPageDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_go_to_page, viewGroup, false);
        // Only one view is looked up, so the error id is fixed here instead of being tracked in a
        // missingId variable as in the longer binders.
        AppCompatEditText pageInput = (AppCompatEditText) c_2.Q(R.id.edit_page_number, view);
        if (pageInput != null) {
            // The layout's top view must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new GoToPageDialogBinding((LinearLayout) view, pageInput);
        }
        throw new NullPointerException(c_2.I("").concat(view.getResources().getResourceName(R.id.edit_page_number)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
