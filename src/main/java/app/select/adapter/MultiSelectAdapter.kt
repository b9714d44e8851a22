/*
 * Shows each record as a checkable text row. selected keeps the checked records in tap order. Each
 * tap toggles one record, rebinds its row and passes the new count to selectionListener.
 */
package app.select.adapter

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.data.ParcelableRecord

/** The merge picker's list of PDFs; a tap checks or unchecks a file and reports how many are checked. */
class MultiSelectAdapter : RecyclerView.Adapter<MultiSelectAdapter.Holder>() {
    val items: MutableList<ParcelableRecord> = ArrayList()
    val selected: MutableList<ParcelableRecord> = ArrayList()
    var selectionListener: ((Any?) -> Any?)? = null

    /** The loader's name for [selectionListener]. */
    val onSelectionChanged: ((Any?) -> Any?)? get() = selectionListener

    class Holder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = CheckedTextView(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.setCheckMarkDrawable(com.zalvifen.focus.R.drawable.ic_check_state)
        return Holder(row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.row.text = item.title
        // Membership uses equals on the records, so equal records share one check state.
        holder.row.isChecked = item in selected
        holder.row.setOnClickListener {
            // remove returns false when the record was not checked, and it is then added.
            // Rebinding the row redraws its check mark.
            if (!selected.remove(item)) selected.add(item)
            notifyItemChanged(holder.bindingAdapterPosition)
            selectionListener?.invoke(selected.size)
        }
    }

    override fun getItemCount(): Int = items.size
}
