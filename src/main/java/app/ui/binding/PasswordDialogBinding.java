/*
 * Holds the password dialog's root, two buttons, a message text, an error text and a password
 * field, all passed to the constructor. Two pairs of fields are aliases: positiveText and tvError
 * hold the same text view, and passwordInput and passwordView hold the same PasswordView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalvifen.focus.ui.view.exittext.PasswordView;

import base.ViewBindingBase;

/** View binding of the password dialog (dialog_password). */
public final class PasswordDialogBinding
implements ViewBindingBase {
    public final LinearLayout root;
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final AppCompatTextView messageText;
    public final AppCompatTextView positiveText;
    public final AppCompatTextView tvError;
    public final PasswordView passwordInput;
    public final PasswordView passwordView;

    /**
     * Six arguments fill eight fields: the second text view and the PasswordView each go into two
     * fields.
     */
    public PasswordDialogBinding(LinearLayout linearLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, PasswordView passwordView) {
        this.root = linearLayout;
        this.positiveButton = appCompatButton;
        this.negativeButton = appCompatButton2;
        this.messageText = appCompatTextView;
        this.positiveText = appCompatTextView2;
        this.tvError = appCompatTextView2;
        this.passwordInput = passwordView;
        this.passwordView = passwordView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
