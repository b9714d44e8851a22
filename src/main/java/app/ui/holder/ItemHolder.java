/*
 * RecyclerView holder that keeps a toolbar row binding and uses its root view as the item view.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToolbarRowBinding;

public final class ItemHolder extends RecyclerView.ViewHolder {

    public final ToolbarRowBinding binding;

    public ItemHolder(ToolbarRowBinding toolbarRowBinding) {
        super(toolbarRowBinding.root);
        this.binding = toolbarRowBinding;
    }
}
