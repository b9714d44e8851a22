/*
 * Holds a ConstraintLayout screen with one AppCompatButton, a LanguageView and an included
 * IncludeTwoButtonsBinding section, with getRoot returning the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.focus.ui.app.language.view.LanguageView;

import base.ViewBindingBase;

public final class LanguagePickerBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final AppCompatButton button;
    public final IncludeTwoButtonsBinding innerBinding;
    public final LanguageView languageView;
    public final IncludeTwoButtonsBinding nativeAd;

    /**
     * innerBinding and nativeAd hold the same IncludeTwoButtonsBinding, so code reaching it
     * through either name sees the same views.
     */
    public LanguagePickerBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, IncludeTwoButtonsBinding includeTwoButtonsBinding, LanguageView languageView) {
        this.root = constraintLayout;
        this.button = appCompatButton;
        this.innerBinding = includeTwoButtonsBinding;
        this.languageView = languageView;
        this.nativeAd = includeTwoButtonsBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
