/*
 * Collects one of two flows into CleanerFragment's UI, chosen by kind. Kind 0 takes the record
 * list and updates the adapter, empty state and toolbar. Any other kind takes a selection-mode
 * Boolean and switches the adapter and toolbar between browsing and selecting.
 */
package alldocument.ui

import app.data.ParcelableRecord
import com.zalvifen.focus.R
import coroutines.CoroutineUtils
import kotlinx.coroutines.flow.FlowCollector
import payload.Payload
import util.FileUtils

class ListCollector(
    private val fragment: CleanerFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(t: Any?) {
        when (kind) {
            0 -> {
                val items = t as List<ParcelableRecord>
                val isEmpty = items.isEmpty()
                fragment.adapter.setItems(items)
                // In selection mode the empty view and toolbar buttons are left untouched. Outside
                // it, an empty list shows the empty state, hides the three toolbar actions and
                // sets allSelected to false.
                if (!fragment.adapter.isSelectionMode) {
                    FileUtils.setVisible(fragment.binding.listContainer.emptyState.emptyView, isEmpty)
                    fragment.binding.toolbar.apply {
                        FileUtils.setVisible(modeIcon, !isEmpty)
                        FileUtils.setVisible(primaryAction, !isEmpty)
                        FileUtils.setVisible(secondaryAction, !isEmpty)
                    }
                    if (isEmpty) {
                        fragment.getViewModel().allSelected.value = false
                    }
                }
                // The progress bar is hidden whatever the list size or mode.
                FileUtils.hideProgress(fragment.binding.listContainer.progressBar)
            }
            else -> {
                val selectionMode = t as Boolean
                // When leaving selection mode, setAllSelected(false) runs while the adapter flag
                // is still true, before the next line overwrites it.
                if (fragment.adapter.isSelectionMode && !selectionMode) {
                    fragment.setAllSelected(false)
                }

                fragment.adapter.isSelectionMode = selectionMode
                // Every row is re-notified with a single Payload(false); with 5 items the range is
                // 0 to 5.
                fragment.adapter.notifyRangeChanged(
                    0,
                    fragment.adapter.size(),
                    CoroutineUtils.arrayListOfItems(
                        arrayOf(
                            Payload(false),
                        ),
                    ),
                )

                val isEmpty = fragment.adapter.items.isEmpty()
                fragment.binding.toolbar.apply {
                    modeIcon.setImageResource(
                        if (selectionMode) R.drawable.doc_finder_ic_sorts_android else R.drawable.wf_ic_select_android,
                    )
                    root.findViewById<android.widget.TextView>(R.id.word_img_search).setText(if (selectionMode) R.string.label_all else R.string.label_search)
                    // The primary and secondary actions need both browsing mode and a non-empty
                    // list. extraAction depends only on the mode.
                    FileUtils.setVisible(primaryAction, !selectionMode && !isEmpty)
                    FileUtils.setVisible(secondaryAction, !selectionMode && !isEmpty)
                    FileUtils.setVisible(extraAction, !selectionMode)
                }
                FileUtils.setVisible(fragment.binding.selectionBar.actions, selectionMode)
            }
        }
    }
}
