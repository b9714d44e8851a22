/*
 * Pager screen backed by a lazily obtained ProcessViewModel: its busy and events values supply tab
 * state and tab info, the adapter holds one page, and loadData shows an ad chosen by the model's
 * label.
 */
package app.ui.search

import android.text.TextUtils
import androidx.fragment.app.r1_2
import androidx.lifecycle.ViewModelLazy
import ads.AdDisplayer
import m4.AdConfig2
import app.debug.BaseTabPagerFragment
import app.debug.CreationExtrasLambda
import app.paging.PageSource
import app.paging.ReaderPageList
import com.bumptech.glide.c_2
import com.facebook.appevents.h_2
import ui.fragment.ReaderPagerAdapter

class SearchFragment : BaseTabPagerFragment() {

    /**
     * Created or fetched on the first value access.
     */
    val viewModel5: ViewModelLazy<ProcessViewModel> = h_2.a(
        this,
        ProcessViewModel::class,
        r1_2(this, 13),
        CreationExtrasLambda(this, 6),
        r1_2(this, 14)
    )

    override fun initViews() {
        super.initViews()
    }

    override fun initObservers() {

    }

    override fun setupUi() {

    }

    override fun createTabState(): PageSource {
        return viewModel5.value.busy
    }

    override fun createAdapter(): ReaderPagerAdapter {
        return ReaderPagerAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = lifecycle,
            itemCount = 1
        )
    }

    override fun createTabInfo(): ReaderPageList {
        return viewModel5.value.events
    }

    override fun loadData() {
        val value = viewModel5.value
        val name = c_2.I("")
        val label = viewModel5.value.label
        // TextUtils.isEmpty treats null and empty labels alike, and they get no config, no bundle
        // and 14; any other label is sent in a one-entry map with AdConfig2.LABELED and 8.
        if (TextUtils.isEmpty(label)) {
            AdDisplayer.show(name, null, null, 14)
        } else {
            val bundle = linkedMapOf(
                Pair(c_2.I(""), label)
            )
            AdDisplayer.show(name, AdConfig2.LABELED, bundle, 8)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
