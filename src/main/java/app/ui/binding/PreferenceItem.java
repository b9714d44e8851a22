package app.ui.binding;

import androidx.appcompat.widget.AppCompatEditText;

import base.ViewBindingBase;

/** View binding of a screen with one text input. */
public abstract class PreferenceItem
implements ViewBindingBase {
    public final AppCompatEditText input;

    protected PreferenceItem(AppCompatEditText input) {
        this.input = input;
    }

}
