package alldocument.ui

import app.data.ParcelableRecord
import appcore.AppComponent
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes the chosen documents' files for good, takes them out of the document store's lists as the move to the trash
 *  does, then closes the progress sheet. */
class SecondaryProcessTask(private val list: List<*>, private val fragment: CleanerFragment, continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = ::run.startCoroutineUninterceptedOrReturn(p2)

    private suspend fun run() {
        withContext(Dispatchers.IO) {
            for (item in list) File((item as ParcelableRecord).path).delete()
        }
        AppComponent.repo().update(fragment.pageState().id, list)
        AppComponent.repo().refresh()
        fragment.activeDialog?.dismissDialog()
    }
}
