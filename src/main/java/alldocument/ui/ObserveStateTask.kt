/*
 * Collects the view model's state flow into a ListCollector of kind 1. In MainViewModel,
 * isSelecting and allSelected are the same flow as state, so a change made through any of the
 * three names reaches this collector.
 */
package alldocument.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Collects the page's select mode into ListCollector kind 1. */
class ObserveStateTask(private val fragment: CleanerFragment, continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = ::run.startCoroutineUninterceptedOrReturn(p2)

    private suspend fun run() {
        fragment.getViewModel().state.collect(ListCollector(fragment, 1))
    }
}
