/*
 * Holds the settings screen's views as public final fields, set once in the constructor. getRoot
 * returns the constraint layout, so a base activity can set it as content.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.EditFormBinding;

/** View binding of the app settings screen (activity_app_settings). */
public final class SettingsBinding
implements base.ViewBindingBase {
    public final ConstraintLayout root;
    public final RecyclerView recycler;
    /**
     * This is a nested binding, not a view; reach its views through its own fields.
     */
    public final EditFormBinding header;
    public final AppCompatTextView footer;

    public SettingsBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, EditFormBinding editFormBinding, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.recycler = recyclerView;
        this.header = editFormBinding;
        this.footer = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
