package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.data.ParcelableRecord
import core.AppContext
import databinding.FileItemBinding

/** The document list's adapter: its rows, whether it is in select mode, the rows ticked there, and a search over all documents by name. */
class ListState(@JvmField val showCheckbox: Boolean, private val callback: ItemActions) :
    RecyclerView.Adapter<ItemViewHolder>(), Filterable {
    @JvmField
    var selectionMode: Boolean = false

    var isSelectionMode: Boolean
        get() = selectionMode
        set(value) {
            selectionMode = value
        }

    val items = ArrayList<ParcelableRecord>()

    val selectedItems: ArrayList<ParcelableRecord> get() = items.filterTo(ArrayList()) { it.flagged }

    fun setItems(list: List<ParcelableRecord>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun size(): Int = items.size

    fun notifyRangeChanged(start: Int, count: Int, payloads: List<Any?>) {
        for (payload in payloads) notifyItemRangeChanged(start, count, payload)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(this, FileItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.updateSelection(items[position].flagged)
        holder.binding.root.setOnClickListener { callback.onItemClick(holder.absoluteAdapterPosition) }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString().orEmpty()
            val found = if (query.isEmpty()) emptyList() else ArrayList(AppContext.get().allFiles).filter { it.title.contains(query, true) }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            setItems(results.values as List<ParcelableRecord>)
        }
    }
}
