/*
 * Shows the merge screen's chosen records as rows built in code, each a title label beside a
 * handle icon. selectedItems is the backing list in display order, and both getItemCount and move
 * work on it, so a reorder changes the merge order itself. A touch-down on a handle passes the
 * row's holder to checkItemClick.
 */
package mergeadapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.ParcelableRecord

/** The merge screen's list of chosen PDFs in merge order; touching a row's handle starts dragging the row. */
class SelectAdapter : RecyclerView.Adapter<SelectAdapter.Holder>() {
    var selectedItems: MutableList<Any?> = ArrayList()
    var checkItemClick: ((Any?) -> Any?)? = null
    var enableSelect: (() -> Unit)? = null

    class Holder(row: LinearLayout, val name: TextView, val handle: ImageView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val name = TextView(parent.context)
        row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val handle = ImageView(parent.context)
        handle.setImageResource(android.R.drawable.ic_menu_sort_by_size)
        row.addView(handle)
        return Holder(row, name, handle)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Entries are read as ParcelableRecord for their title, so the list must hold only
        // records.
        holder.name.text = (selectedItems[position] as ParcelableRecord).title
        holder.handle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) checkItemClick?.invoke(holder)
            // Returning false leaves the touch unconsumed, so the handle's other touch handling
            // still runs.
            false
        }
    }

    override fun getItemCount(): Int = selectedItems.size

    /** Moves the file at [from] to [to]; the others keep their order. */
    fun move(from: Int, to: Int) {
        // Removes first, then inserts at the target index: moving 0 to 2 in [A,B,C,D] gives
        // [B,C,A,D].
        selectedItems.add(to, selectedItems.removeAt(from))
        // The move is announced with the same indices, so the row is animated into place without a
        // full rebind.
        notifyItemMoved(from, to)
    }
}
