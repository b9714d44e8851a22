/*
 * Drives a tab-pager screen from an ItemListViewModel: the tab list and page source come straight
 * from the view model, the adapter is a ReaderPagerAdapter built with 0 on the child fragment
 * manager and lifecycle, and loadData records an event, adding the view model's title as a single
 * parameter under AdConfig2.TITLED when it is non-empty.
 */
package ui.fragment

import m4.AdConfig2
import ads.AdDisplayer
import android.text.TextUtils
import androidx.fragment.app.viewModels
import app.debug.BaseTabPagerFragment
import com.bumptech.glide.IntentHelper
import paging.PageSource
import paging.ReaderPageList

class EventFragment : BaseTabPagerFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes.
     */
    val viewModel4: ItemListViewModel by viewModels()
    override fun loadData() {
        val eventName = IntentHelper.decode("")
        val title = viewModel4.title
        // Parameters are only attached when there is a title to report.
        if (TextUtils.isEmpty(title)) {
            AdDisplayer.track(eventName)
        } else {
            AdDisplayer.track(
                eventName,
                AdConfig2.TITLED,
                linkedMapOf(Pair(IntentHelper.decode(""), title)),
            )
        }
    }

    override fun setupUi() {}
    override fun createAdapter(): ReaderPagerAdapter {
        return ReaderPagerAdapter(childFragmentManager, lifecycle, 0)
    }

    override fun createTabInfo(): ReaderPageList {
        return viewModel4.pageList
    }

    override fun createTabState(): PageSource {
        return viewModel4.pageSource
    }
}
