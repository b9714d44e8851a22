/*
 * Handles clicks on PasswordDialogFragment's two buttons. Kind 0 logs the hint, then passes the
 * password text to the result callback if one is set, leaving the dialog open. Any other kind logs
 * the label, runs the onDismiss action if present and then dismisses the dialog.
 */
package app.files.dialog;

import android.view.View;

import app.ui.binding.PasswordDialogBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PromptClickListener implements View.OnClickListener {
    public final PasswordDialogFragment owner;
    public final int kind;

    public PromptClickListener(PasswordDialogFragment passwordDialogFragment, int i) {
        this.kind = i;
        this.owner = passwordDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PasswordDialogFragment passwordDialogFragment = this.owner;
                passwordDialogFragment.logEvent(passwordDialogFragment.getHint());
                Function1 callback = this.owner.getResultCallback();
                if (callback != null) {
                    callback.invoke(((PasswordDialogBinding) this.owner.getBinding()).passwordView.getPasswordText());
                    return;
                }
                return;
            default:
                PasswordDialogFragment passwordDialogFragment2 = this.owner;
                passwordDialogFragment2.logEvent(passwordDialogFragment2.getLabel());
                Function0 action = this.owner.getOnDismiss();
                if (action != null) {
                    action.invoke();
                }
                // dismiss runs even when no onDismiss action is set.
                this.owner.dismiss();
                return;
        }
    }
}
