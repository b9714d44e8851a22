/*
 * Holds a root LinearLayout, one button and one EditText given through the constructor; there is
 * no inflate or bind step here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import base.ViewBindingBase;

/** View binding of the password input dialog (dialog_password_input). */
public final class PasswordInputBinding
implements ViewBindingBase {
    public final LinearLayout root;
    public final AppCompatButton button;
    public final AppCompatEditText editText;

    /**
     * Arguments are stored in order as root, button and editText, and getRoot returns the
     * LinearLayout.
     */
    public PasswordInputBinding(LinearLayout linearLayout, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText) {
        this.root = linearLayout;
        this.button = appCompatButton;
        this.editText = appCompatEditText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
