/*
 * Holds one recent-file row; the binding's root becomes the item view, and the owning adapter is
 * kept alongside the binding.
 */
package recent;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecentFileRowBinding;
import ui.list.ListAdapter;

/** A recent document's row in the list adapter. */
public final class RecentFileViewHolder extends RecyclerView.ViewHolder {
    /**
     * View type constant 0 for this row kind.
     */
    public static final int VIEW_TYPE = 0;
    public final ListAdapter adapter;
    public final RecentFileRowBinding binding;

    public RecentFileViewHolder(ListAdapter adapter, RecentFileRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
