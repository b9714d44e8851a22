/*
 * Waits the configured interstitial timeout, then dismisses the cleaner fragment's active dialog
 * if one exists.
 */
package alldocument.ui

import config2.Config
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Closes the progress sheet when the interstitial's load time is up. */
class ProgressTask(private val fragment: CleanerFragment, continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = ::run.startCoroutineUninterceptedOrReturn(p2)

    private suspend fun run() {
        // delay suspends without blocking a thread. If the coroutine is cancelled during the wait,
        // the dismiss below never runs.
        delay(Config.current.ads.interstitial.timeoutMillis)
        fragment.activeDialog?.dismissDialog()
    }
}
