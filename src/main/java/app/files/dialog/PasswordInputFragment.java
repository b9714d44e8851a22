/*
 * Shows a dialog with one password field and a confirm button, built from dialog_password_input.
 * initViews raises the soft keyboard, focuses the field and writes the attempts count into its
 * hint. initListeners attaches a text watcher and a click handler, both created with this
 * fragment. onPasswordEntered starts with a non-null default, SwitchFunction.slot10, until a
 * caller replaces it.
 */
package app.files.dialog;

import com.zalvifen.focus.R;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.v2_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;

import app.datastore.SwitchFunction;
import app.events.ClickDispatcher;
import app.ui.binding.PasswordInputBinding;
import dialogs.ShowableDialog;
import kotlin.jvm.functions.Function1;
import viewbinding.ViewBindingBase;

public final class PasswordInputFragment extends ShowableDialog<PasswordInputBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Read only in initViews, so it must be set before the views are initialised for the hint to
     * show the right count.
     */
    public int attempts;
    public Function1 onPasswordEntered = SwitchFunction.slot10;

    @Override
    public final void initViews() {
        Window window;
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // Soft input mode 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens with the
            // dialog. This step is skipped when the dialog or its window is not yet available.
            window.setSoftInputMode(5);
        }
        ((PasswordInputBinding) getBinding()).editText.requestFocus();
        PasswordInputBinding passwordInputBinding = (PasswordInputBinding) getBinding();
        int i = this.attempts;
        // With more than one attempt, the hint is a fixed prefix followed by the count, so
        // attempts 3 gives the prefix plus "3". For 1, 0 or a negative value, the hint is just the
        // number.
        passwordInputBinding.editText.setHint(i > 1 ? c_2.I("").concat(String.valueOf(i)) : String.valueOf(i));
    }

    @Override
    public final void initListeners() {
        ((PasswordInputBinding) getBinding()).editText.addTextChangedListener(new v2_2(this, 2));
        ((PasswordInputBinding) getBinding()).button.setOnClickListener(new ClickDispatcher(this, 5));
    }

    @Override
    public final ViewBindingBase createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.dialog_password_input, viewGroup, false);
        // Tracks the id being looked up so a missing view can be reported by name.
        int i = R.id.btn_confirm;
        AppCompatButton appCompatButton = (AppCompatButton) c_2.Q(R.id.btn_confirm, inflate);
        if (appCompatButton != null) {
            i = R.id.layout_dialog_body;
            if (((ConstraintLayout) c_2.Q(R.id.layout_dialog_body, inflate)) != null) {
                i = R.id.layout_dialog_content;
                if (((ConstraintLayout) c_2.Q(R.id.layout_dialog_content, inflate)) != null) {
                    i = R.id.edit_password_input;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) c_2.Q(R.id.edit_password_input, inflate);
                    if (appCompatEditText != null) {
                        // Only the button and the edit text are kept; the two layouts are checked
                        // for presence and then dropped.
                        return new PasswordInputBinding((LinearLayout) inflate, appCompatButton, appCompatEditText);
                    }
                }
            }
        }
        throw new NullPointerException(c_2.I("").concat(inflate.getResources().getResourceName(i)));
    }
}
