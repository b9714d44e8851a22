/*
 * Picks the document store's flow for the page's type and collects it into a ListCollector of kind
 * 0, which receives each emitted list.
 */
package alldocument.ui

import core.AppContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Collects the documents of the page's type from the document store into ListCollector kind 0. */
class ObserveDocumentsTask(private val fragment: CleanerFragment, continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts run with the given continuation and returns either its result or the suspended
     * marker.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = ::run.startCoroutineUninterceptedOrReturn(p2)

    private suspend fun run() {
        val store = AppContext.get()
        // Positions 1 to 6 select their own tab flow. Position 0 and any other value, including a
        // negative one, fall back to tabFlow0.
        val flow = when (fragment.getViewModel().position) {
            1 -> store.tabFlow1
            2 -> store.tabFlow2
            3 -> store.tabFlow3
            4 -> store.tabFlow4
            5 -> store.tabFlow5
            6 -> store.tabFlow6
            else -> store.tabFlow0
        }
        // collect returns only when the flow completes or the coroutine is cancelled.
        flow.collect(ListCollector(fragment, 0))
    }
}
