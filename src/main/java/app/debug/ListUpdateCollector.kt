/*
 * Reacts to the document list's flows. With kind 0, every emission reloads the list for the
 * current file-type filter and hides the progress bar; the emitted value itself is ignored.
 */
package app.debug

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/** Feeds the document list: kind 0 takes the category's documents, kind 1 the selection mode. */
class ListUpdateCollector(private val fragment: DocumentListFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val adapter = fragment.adapter
        if (kind == 0) {
            adapter.setItems(fragment.loadItems(fragment.filterState.fileType))
            fragment.binding.progressBar.visibility = View.GONE
        } else {
            val selectionMode = value as Boolean
            // Only a switch from true to false clears the selection, so entering selection mode or
            // repeating the same mode keeps it. All rows are then redrawn.
            if (adapter.isSelectionMode && !selectionMode) {
                fragment.setAllSelected(false)
            }
            adapter.isSelectionMode = selectionMode
            adapter.notifyItemRangeChanged(0, adapter.size())
        }
    }
}
