/*
 * Builds a tab pager from ReaderViewModel. The tab list and tab state come from the model, and
 * pages are built with the child fragment manager and the fragment's lifecycle.
 */
package app.reader

import android.text.TextUtils
import androidx.fragment.app.r1_2
import com.facebook.appevents.h_2
import app.data.ParcelableRecord
import app.debug.BaseTabPagerFragment
import ui.fragment.ReaderPagerAdapter
import app.debug.CreationExtrasLambda
import app.ui.animation.PageSource
import app.paging.PageSource as TooltipCallback
import ads.AdDisplayer
import m4.AdConfig2

class ReaderPageFragment : BaseTabPagerFragment() {

    private val viewModelLazy = h_2.a(
        this,
        ReaderViewModel::class,
        r1_2(this, 27),
        CreationExtrasLambda(this, 13),
        r1_2(this, 28)
    )

    override fun createTabInfo(): PageSource<*> {
        return viewModelLazy.value.items
    }

    override fun createAdapter(): ReaderPagerAdapter {
        return ReaderPagerAdapter(childFragmentManager, lifecycle, 2)
    }

    override fun createTabState(): TooltipCallback {
        return viewModelLazy.value.tabState
    }

    /**
     * Left empty: this fragment adds no UI setup of its own.
     */
    override fun setupUi() {
    }

    /**
     * Reports a tab-view event. With an empty title only the bare event is sent and the method
     * returns. Otherwise the event is sent under AdConfig2.TAB, with the title as its single extra
     * value.
     */
    override fun loadData() {
        val tabId: String = viewModelLazy.value.title
        if (TextUtils.isEmpty(tabId)) {
            AdDisplayer.trackEvent(
                com.bumptech.glide.c_2.I("")
            )
            return
        }
        AdDisplayer.trackEvent(
            com.bumptech.glide.c_2.I(""),
            AdConfig2.TAB,
            linkedMapOf(
                Pair(com.bumptech.glide.c_2.I(""), tabId)
            )
        )
    }
}
