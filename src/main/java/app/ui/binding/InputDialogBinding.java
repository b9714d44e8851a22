package app.ui.binding;

import android.view.View;

import base.ViewBindingBase;

/** View binding of a bar with a text input and the view that confirms it. */
public abstract class InputDialogBinding
implements ViewBindingBase {
    public final View confirmButton;

    protected InputDialogBinding(View confirmButton) {
        this.confirmButton = confirmButton;
    }

}
