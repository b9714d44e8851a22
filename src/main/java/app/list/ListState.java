/*
 * Holds two lists: allItems, the last full list given to setItems, and items, the rows the
 * RecyclerView shows. setItems fills both lists. The filter copies allItems under its lock, keeps
 * the records whose title contains the query ignoring case, and publishResults replaces items with
 * those matches. Selection is read from each record's flagged mark, so getSelectedItems sees only
 * the rows now shown. Row, icon and star clicks go to ItemClickListener and SelectClickListener
 * together with the callback.
 */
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
import utils.DensityUtils;

/** The document list adapter: its items, the selection mode and a title filter. */
public final class ListState extends RecyclerView.Adapter<ItemViewHolder> implements Filterable {
    public final boolean showCheckbox;
    public final ItemActions callback;
    /**
     * The rows shown; adapter positions index into this list.
     */
    public final ArrayList<ParcelableRecord> items = new ArrayList<>();
    /**
     * The unfiltered source. It is guarded by its own monitor because performFiltering reads it
     * off the main thread.
     */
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
        // Locked so that a filter running at the same time copies either the old list or the new
        // one, never a half-cleared one.
        synchronized (allItems) {
            allItems.clear();
            allItems.addAll(list);
        }
        // Resets the shown rows to the full list, which drops any earlier filter.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public List<ParcelableRecord> getSelectedItems() {
        ArrayList<ParcelableRecord> selected = new ArrayList<>();
        // Walks items, not allItems, so flagged records that a filter hides are not returned.
        for (ParcelableRecord item : items) {
            if (item.getFlagged()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public int selectedCount() {
        // Builds the whole selection list on each call, so the cost grows with the number of shown
        // rows.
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

    /** Shows the row's name, date and size; the row opens its file, its icon the file's sheet, its star marks it. */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ParcelableRecord item = items.get(position);
        // All bound state comes from the record on each bind, because the holder's views are
        // reused.
        holder.updateSelection(item.getFlagged());
        holder.binding.name.setText(item.getTitle());
        holder.binding.info.setText(DensityUtils.formatDate(item.getStartTime()) + com.bumptech.glide.c_2.I("")
                + DensityUtils.formatSize(item.getEndTime()));
        // The star shows only when favorite is true.
        holder.binding.checkBox.setSelected(item.getFavorite() == Boolean.TRUE);
        // The listeners get the record and the live items list. The last argument, 1 for the row
        // and 0 for the icon, picks the action.
        holder.binding.root.setOnClickListener(new ItemClickListener(this, callback, holder, items, item, 1));
        holder.binding.icon.setOnClickListener(new ItemClickListener(this, callback, holder, items, item, 0));
        holder.binding.checkBox.setOnClickListener(new SelectClickListener(callback, holder, items, item));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                ArrayList<ParcelableRecord> found = new ArrayList<>();
                // A null query becomes empty. Every title contains the empty string, so an empty
                // query restores the full list.
                String text = query == null ? "" : query.toString().toLowerCase();
                ArrayList<ParcelableRecord> snapshot;
                synchronized (allItems) {
                    // Copied under the lock, so the loop runs without holding it while setItems
                    // may run.
                    snapshot = new ArrayList<>(allItems);
                }
                for (ParcelableRecord item : snapshot) {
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
                // Runs on the main thread and replaces the shown rows with the matches. For
                // example, the query "Inv" keeps "invoice.pdf" and "My INVOICE" but drops "notes".
                items.clear();
                items.addAll((List<ParcelableRecord>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
