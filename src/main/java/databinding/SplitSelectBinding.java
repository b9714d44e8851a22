/*
 * Inflates the split selection screen, binds its toolbar include through EditFormBinding and finds
 * the split button. Each part is exposed under two field names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.EditFormBinding;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;

/** View binding of the split page-selection screen (activity_split_select). */
public final class SplitSelectBinding
implements base.ViewBindingBase {
    public final ConstraintLayout root;
    public final EditFormBinding editForm;
    public final EditFormBinding header;
    public final AppCompatButton button;
    public final AppCompatButton actionButton;

    public SplitSelectBinding(ConstraintLayout constraintLayout, EditFormBinding editFormBinding, AppCompatButton appCompatButton) {
        this.root = constraintLayout;
        this.editForm = editFormBinding;
        // header and editForm are the same object, as are actionButton and button below, so
        // callers may use either name.
        this.header = editFormBinding;
        this.button = appCompatButton;
        this.actionButton = appCompatButton;
    }

    public static SplitSelectBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so no container layout params are applied and the root is
        // returned unattached.
        View view = layoutInflater.inflate(R.layout.activity_split_select, null, false);
        int missingId = R.id.include_toolbar;
        View toolbarView = c_2.Q(missingId, view);
        if (toolbarView != null) {
            // The include's root view goes to EditFormBinding.bind, and the result fills both
            // toolbar fields.
            EditFormBinding editForm = EditFormBinding.bind(toolbarView);
            missingId = R.id.btn_split;
            AppCompatButton button = (AppCompatButton) c_2.Q(missingId, view);
            if (button != null) {
                return new SplitSelectBinding((ConstraintLayout) view, editForm, button);
            }
        }
        // missingId names include_toolbar or btn_split, whichever lookup returned null first.
        throw new NullPointerException(c_2.I("").concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
