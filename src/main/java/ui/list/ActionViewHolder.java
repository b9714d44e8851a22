/*
 * Holds an action row binding plus its ListAdapter, which ItemClickListener reads at click time to
 * reach the adapter's callback.
 */
package ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageTextRowBinding;

public final class ActionViewHolder extends RecyclerView.ViewHolder {

    public final ImageTextRowBinding binding;
    public final ListAdapter adapter;

    public ActionViewHolder(ListAdapter adapter, ImageTextRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
