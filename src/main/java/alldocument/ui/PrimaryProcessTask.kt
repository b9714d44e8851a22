/*
 * Moves the given documents to the trash through ActionHandler kind 6, run by ListActionRunner,
 * then dismisses the cleaner fragment's active dialog.
 */
package alldocument.ui

import app.actions.ActionHandler
import app.batch.ListActionRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Moves the chosen documents to the trash (ActionHandler kind 6), then closes the progress sheet. */
class PrimaryProcessTask(private val list: List<*>, private val fragment: CleanerFragment, continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = ::run.startCoroutineUninterceptedOrReturn(p2)

    private suspend fun run() {
        // The work runs on the IO dispatcher. The dismiss waits until withContext returns and then
        // runs back on the caller's dispatcher.
        withContext(Dispatchers.IO) { ListActionRunner.run(ActionHandler(6, fragment, list), list) }
        // If there is no active dialog, nothing is dismissed.
        fragment.activeDialog?.dismissDialog()
    }
}
