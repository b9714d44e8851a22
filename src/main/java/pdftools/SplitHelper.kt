/*
 * Builds a grid of numbered, checkable cells, one per page of the record's PDF. Each tap adds or
 * removes that page in the activity view model's selectedPages. The grid reads that collection on
 * every bind, so the checks come from the view model rather than the cells.
 */
package pdftools

import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.ParcelableRecord
import com.artifex.mupdf.fitz.Document
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.func.pdf.split.select.SplitSelectPageAct

/** The split picker's page grid: one checkable cell per page of [record]; checked pages go to the view model. */
class SplitHelper(private val activity: SplitSelectPageAct, private val record: ParcelableRecord) {

    /** Counts the file's pages (opening it with its stored password) and shows the grid. */
    fun show() {
        // The document is opened only to count its pages.
        val document = Document.openDocument(record.path)
        val pageCount = try {
            // The record's note is the password, or an empty string when the note is null.
            // countPages runs next either way.
            if (document.needsPassword()) document.authenticatePassword(record.note.orEmpty())
            document.countPages()
        } finally {
            // In finally, the native document is freed even when the password check or the count
            // throws.
            document.destroy()
        }
        val grid = RecyclerView(activity)
        // Three columns, so a 7-page file fills rows of 3, 3 and 1.
        grid.layoutManager = GridLayoutManager(activity, 3)
        grid.adapter = PageAdapter(pageCount)
        val container = activity.findViewById<FrameLayout>(R.id.split_pages)
        // Clears any earlier grid, so calling show again replaces it instead of stacking a second
        // one.
        container.removeAllViews()
        container.addView(grid, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private inner class PageAdapter(private val pageCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell = CheckedTextView(parent.context)
            cell.setCheckMarkDrawable(R.drawable.ic_check_state)
            cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val cell = holder.itemView as CheckedTextView
            val pages = activity.viewModel.selectedPages
            // Positions are 0-based but the labels are 1-based: position 0 shows "1".
            cell.text = (position + 1).toString()
            // The check state is read from the shared collection, so a recycled cell gets the
            // right mark.
            cell.isChecked = position in pages
            cell.setOnClickListener {
                // remove returns false when the page was absent, so one tap toggles the page:
                // unchecked pages are added and checked ones removed.
                if (!pages.remove(position)) pages.add(position)
                // Re-reads the collection after the toggle, keeping the cell and the view model in
                // step.
                cell.isChecked = position in pages
            }
        }

        override fun getItemCount(): Int = pageCount
    }
}
