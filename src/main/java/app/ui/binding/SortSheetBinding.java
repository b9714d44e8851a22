/*
 * Stores the sort sheet's root, its cancel and confirm buttons and its list as final fields set
 * once in the constructor, and getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import base.ViewBindingBase;

/** View binding of the sort order sheet (sheet_sort). */
public final class SortSheetBinding
implements ViewBindingBase {
    public final LinearLayout root;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final RecyclerView recyclerView;

    public SortSheetBinding(LinearLayout linearLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, RecyclerView recyclerView) {
        this.root = linearLayout;
        // The first button argument becomes cancelButton and the second becomes confirmButton, so
        // callers must pass them in that order.
        this.cancelButton = appCompatButton;
        this.confirmButton = appCompatButton2;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
