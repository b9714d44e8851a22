package app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.data.ParcelableRecord;
import databinding.FileItemBinding;

/** The document list adapter: its items, the selection mode and a title filter. */
public final class ListState extends RecyclerView.Adapter<ItemViewHolder> implements Filterable {
    public final boolean showCheckbox;
    public final ItemActions callback;
    public final ArrayList<ParcelableRecord> items = new ArrayList<>();
    public final ArrayList<ParcelableRecord> allItems = new ArrayList<>();
    public boolean selectionMode;
    public long lastClickTime;
    public long clickInterval = 500L;

    public ListState(boolean showCheckbox, ItemActions callback) {
        this.showCheckbox = showCheckbox;
        this.callback = callback;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setItems(List<ParcelableRecord> list) {
        allItems.clear();
        allItems.addAll(list);
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public List<ParcelableRecord> getSelectedItems() {
        ArrayList<ParcelableRecord> selected = new ArrayList<>();
        for (ParcelableRecord item : items) {
            if (item.getFlagged()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public int selectedCount() {
        return getSelectedItems().size();
    }

    public int size() {
        return items.size();
    }

    public void notifyRangeChanged(int start, int count, Object payload) {
        notifyItemRangeChanged(start, count, payload);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(this, FileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ParcelableRecord item = items.get(position);
        holder.updateSelection(item.getFlagged());
        holder.binding.root.setOnClickListener(view -> onItemClicked(holder));
        holder.binding.checkBox.setOnClickListener(view -> onItemClicked(holder));
    }

    private void onItemClicked(ItemViewHolder holder) {
        long now = System.currentTimeMillis();
        if (!selectionMode && now - lastClickTime <= clickInterval) {
            return;
        }
        lastClickTime = now;
        int position = holder.getAbsoluteAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            callback.onItemClick(position);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                ArrayList<ParcelableRecord> found = new ArrayList<>();
                String text = query == null ? "" : query.toString().toLowerCase();
                for (ParcelableRecord item : allItems) {
                    if (item.getTitle().toLowerCase().contains(text)) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                items.clear();
                items.addAll((List<ParcelableRecord>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
