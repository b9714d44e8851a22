/*
 * Row holder for the trash list that keeps the inflated ToolbarBinding and its owning
 * TrashAdapter, from which the bind code reads selectionMode and which it hands to click
 * listeners.
 */
package app.trashbin;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToolbarBinding;

public final class TrashItemViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final TrashAdapter adapter;
    public final ToolbarBinding binding;

    public TrashItemViewHolder(TrashAdapter trashAdapter, ToolbarBinding toolbarBinding) {
        super(toolbarBinding.root);
        this.adapter = trashAdapter;
        this.binding = toolbarBinding;
    }
}
