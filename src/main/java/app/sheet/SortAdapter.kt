/*
 * Binds each sort order to a row and shows the check mark only on the order equal to selected. The
 * shared ClickHandler, case 2, handles a tapped row.
 */
package app.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.debug.ClickHandler
import com.zalvifen.focus.R

/** The sort sheet's list of orders; a tap (ClickHandler case 2) makes the tapped order the [selected] one. */
class SortAdapter(@JvmField val options: Array<SortOrder>, @JvmField var selected: SortOrder) :
    RecyclerView.Adapter<SortOptionHolder>() {

    /**
     * Position of selected in options at construction, or -1 if it is not among them.
     */
    @JvmField
    var selectedIndex: Int = options.indexOf(selected)

    /**
     * Read-only view of selected for callers.
     */
    val selectedOrder: SortOrder get() = selected

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortOptionHolder =
        SortOptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sort_option, parent, false))

    override fun onBindViewHolder(holder: SortOptionHolder, position: Int) {
        val order = options[position]
        holder.label.setText(order.label)
        // INVISIBLE keeps the mark's space, so labels stay aligned whether or not a row is
        // checked.
        holder.check.visibility = if (order == selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener(ClickHandler(2, this, holder))
    }
}
