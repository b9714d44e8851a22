/*
 * Loads records for the multi-select page. It runs a loader coroutine and awaits the resulting
 * list from a PageStore channel. It then filters, copies, flags and sorts the list and builds a
 * selection from the configured paths. The result replaces the adapter's contents, and the list or
 * the empty view is shown. A null channel value leaves the page unchanged.
 */
package app.select.loader

import app.data.ParcelableRecord
import app.docs.PageStore
import app.filelist.ComparatorAdapter
import app.filelist.LoadTrashCoroutine
import app.flow.ChannelReader
import app.lambda.RecordSortKeys
import app.ui.binding.ListPanelBinding
import util.FileUtils
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.ui.select.multiselect.MultiSelectPageAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class MultiSelectLoader(
    private val act: MultiSelectPageAct
) {
    suspend fun load() {
        // The store's PDFs (category 1) go to the channel read below.
        coroutineScope { (LoadTrashCoroutine(AllDocumentFocus.viewModel, 1, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
        val key = com.bumptech.glide.c_2.I("")
        val ch = PageStore.shared.getChannel(key, true)
        PageStore.shared.replayChannels.remove(key)
        @Suppress("UNCHECKED_CAST")
        val list = ChannelReader.awaitValue(ch) as List<ParcelableRecord>? ?: return

        val records = mutableListOf<ParcelableRecord>()
        val records1 = mutableListOf<ParcelableRecord>()
        val selectedRecords = mutableListOf<ParcelableRecord>()

        for (fileModel in list) {
            val st = act.selectConfig().filterMode
            // filterMode 2 keeps only pinned records, 1 keeps only unpinned ones, and any other
            // value keeps all of them.
            if (if (st == 2) !fileModel.pinned else st == 1 && fileModel.pinned) continue

            // Copies are flagged so that the records in the channel's list stay unchanged.
            val n = fileModel.copy()
            if (act.selectConfig().keepPathOrder) {
                val favMap = act.selectConfig().selectedPaths
                if (!favMap.isNullOrEmpty()) {
                    n.flagged = act.selectConfig().selectedPaths!!.contains(n.author)
                }
            } else {
                // Without keepPathOrder, matching records go to the front of the list and into the
                // selection in input order, not in their later sorted order.
                val favMap = act.selectConfig().selectedPaths
                if (!favMap.isNullOrEmpty() && act.selectConfig().selectedPaths!!.contains(n.author)) {
                    n.flagged = true
                    records1 += n
                    selectedRecords += n
                    continue
                }
            }
            records += n
        }

        // sort
        records.sortWith(ComparatorAdapter(RecordSortKeys.listSortKey, 9))
        records1.sortWith(ComparatorAdapter(RecordSortKeys.selectedSortKey, 10))
        // For example, with paths [B] and keepPathOrder off, B is placed ahead of every other
        // record. With keepPathOrder on, records1 stays empty and B keeps its sorted place.
        records.addAll(0, records1)

        // restore selection in the order of the given paths
        if (act.selectConfig().keepPathOrder) {
            val favMap = act.selectConfig().selectedPaths

            if (favMap != null) {
                // The selection follows the order of selectedPaths, taking the first record for
                // each author and skipping paths with no record.
                for (rec in favMap) {
                    val hit =
                        records.firstOrNull { it.author == rec }
                    if (hit != null) selectedRecords += hit
                }
            }
        }

        // hand the data to the adapter
        act.adapter.apply {
            items.clear(); selected.clear()
            items.addAll(records); selected.addAll(selectedRecords)
            onSelectionChanged?.invoke(selected.size)
        }

        val b1 = records.isEmpty()

        (act.binding() as ListPanelBinding).listView.apply {
            visibility = FileUtils.visibleOrGone(!b1)
        }
        (act.binding() as ListPanelBinding).emptyLayout.container.apply {
            visibility = FileUtils.visibleOrGone(b1)
        }
    }
}
