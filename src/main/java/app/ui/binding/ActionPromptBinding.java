/*
 * Holds the prompt dialog's root layout and its two buttons, set once from the inflated view.
 * getRoot returns the layout for use as the dialog content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import base.ViewBindingBase;

/** View binding of the action prompt dialog (dialog_action_prompt). */
public final class ActionPromptBinding
implements ViewBindingBase {
    public final LinearLayout root;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;

    /**
     * Takes views that were already found; no lookup happens here.
     */
    public ActionPromptBinding(LinearLayout linearLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2) {
        this.root = linearLayout;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
