/*
 * Backs a document-list screen with an ItemListViewModel: paged items, the screen title and the
 * page source are all read from the view model, selection changes start a coroutine, refreshing
 * only logs an analytics event with the title, and deletion is offered only for favorite items.
 */
package ui.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.data.ParcelableRecord
import app.debug.DocumentListFragment
import com.bumptech.glide.IntentHelper
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger
import paging.PageSource

/**
 * A fragment representing a document list.
 */
class ItemListFragment : DocumentListFragment() {

    val viewModel3: ItemListViewModel by viewModels()

    override fun onDataChanged() {
    }

    override fun setSelectionMode(selected: Boolean) {
        // Running in lifecycleScope cancels the coroutine when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch(block = LoadItemsCoroutine(this, selected, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun loadItems(offset: Int): ArrayList<ParcelableRecord> {
        return viewModel3.getItems(offset)
    }

    override fun getScreenTitle(): String
        = viewModel3.title

    override fun getItemsFlow(): PageSource
        = viewModel3.pageSource

    override fun refreshItems() {
        AnalyticsLogger.log(IntentHelper.decode(""), viewModel3.title)
    }

    override fun canDelete(item: ParcelableRecord): Boolean {
        val meta = item.source
        // A null source or a null favorite flag both count as not deletable; only an explicit true
        // allows it.
        return meta != null && meta.favorite == true
    }

    companion object {
        const val initialIndex = 0
    }
}
