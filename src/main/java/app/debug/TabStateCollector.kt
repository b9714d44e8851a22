package app.debug

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a tab pager's flows: kind 2 takes the selection mode to the view model and every page;
 * kinds 0, 1 and 3 (view-model events, requests, the page's selection events) tell the current page its data changed.
 */
class TabStateCollector(private val fragment: BaseTabPagerFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val adapter = fragment.pagerAdapter ?: return
        if (kind == 2) {
            val selecting = value as Boolean
            fragment.getViewModel().isBusy.value = selecting
            for (i in 0 until adapter.itemCount) {
                adapter.getFragmentAt(i)?.setSelectionMode(selecting)
            }
        } else {
            adapter.getFragmentAt(fragment.requireBinding().viewPager.currentItem)?.onDataChanged()
        }
    }
}
