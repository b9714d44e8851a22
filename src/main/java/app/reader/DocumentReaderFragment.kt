/*
 * Shows a document list backed by ReaderViewModel and gives the base list fragment the model's
 * items, title and per-view lists. Items are re-sorted by the time in each record's source, newest
 * first. A record counts as deletable only when it has a positive time and is flagged recent.
 */
package app.reader

import androidx.fragment.app.r1_2
import com.facebook.appevents.h_2
import app.data.ParcelableRecord
import app.filemeta.FileMetaRecord
import app.filelist.ComparatorAdapter
import app.debug.DocumentListFragment
import app.debug.CreationExtrasLambda
import app.ui.animation.PageSource
import analytics.AnalyticsLogger
import app.work.core.CoroutineUtils

class DocumentReaderFragment : DocumentListFragment() {

    private val viewModel2Holder = h_2.a(
        this,
        ReaderViewModel::class,
        r1_2(this, 25),
        CreationExtrasLambda(this, 12),
        r1_2(this, 26)
    )

    val viewModel2: ReaderViewModel
        get() = viewModel2Holder.value

    override fun filterItems(
        items: MutableList<ParcelableRecord>
    ): MutableList<ParcelableRecord> {
        // sortedWith returns a new list, so the caller's list keeps its order.
        return items.sortedWith(
            ComparatorAdapter(
                PageOffsetComparator(this),
                8
            )
        ).toMutableList()
    }

    override fun canDelete(
        record: ParcelableRecord
    ): Boolean {
        val meta: FileMetaRecord? = record.source
        // Example: time 0, or no source at all, returns false even when recent is true. Time 5
        // with recent true returns true, and time 5 with recent null returns false.
        if ((meta?.time ?: 0L) > 0L) {
            return (meta?.recent ?: null) == true
        }
        return false
    }

    override fun loadItems(
        view: Int
    ): ArrayList<ParcelableRecord> {
        return viewModel2.itemsFor(view)
    }

    override fun getScreenTitle(): String {
        return viewModel2.title
    }

    override fun getItemsFlow(): PageSource<*> {
        return viewModel2.items
    }

    override fun refreshItems() {
        // Refreshing only logs an analytics event that carries the title; it does not reload the
        // list.
        AnalyticsLogger.logEvent(
            com.bumptech.glide.c_2.I(""),
            viewModel2.title
        )
    }

    override fun onDataChanged() {
    }

    override fun setSelectionMode(
        selected: Boolean
    ) {
        CoroutineUtils.launch(com.bumptech.glide.e_2.k(this), null, SelectionUpdateTask(this, selected, null), 3)
    }
}
