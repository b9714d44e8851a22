/*
 * Holds a plain icon-and-title row binding for ListAdapter mode 0, plus the adapter so
 * ItemClickListener can read its click callback when tapped.
 */
package ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToolbarRowBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_FLAG = 0;

    public final ToolbarRowBinding binding;
    public final ListAdapter adapter;

    public ItemViewHolder(ListAdapter adapter, ToolbarRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
