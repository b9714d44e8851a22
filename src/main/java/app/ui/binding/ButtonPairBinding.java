/*
 * Holds the views of a layout whose root is a LinearLayout with two AppCompatButtons and a nested
 * IncludeTwoButtonsBinding for an included section. There is no lookup code here, so whoever
 * constructs it passes views that already exist, and getRoot hands back the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import base.ViewBindingBase;

public final class ButtonPairBinding
implements ViewBindingBase {
    public final LinearLayout rootLayout;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final IncludeTwoButtonsBinding contentBinding;

    public ButtonPairBinding(LinearLayout linearLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, IncludeTwoButtonsBinding includeTwoButtonsBinding) {
        this.rootLayout = linearLayout;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.contentBinding = includeTwoButtonsBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

}
