/*
 * Holds a root ConstraintLayout, an action LinearLayout and a nested ToolbarBinding, each set once
 * by the constructor; getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.ViewBindingBase;

/** View binding of the permission status screen (fragment_permission_status). */
public final class PopupBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final LinearLayout actionLayout;
    public final ToolbarBinding toolbar;

    /**
     * The toolbar binding is taken ready-made and is not built from the root.
     */
    public PopupBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ToolbarBinding toolbarBinding) {
        this.root = constraintLayout;
        this.actionLayout = linearLayout;
        this.toolbar = toolbarBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
