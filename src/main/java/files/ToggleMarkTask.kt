package files

import app.core.AppContext
import app.data.ParcelableRecord
import app.filemeta.DatabaseHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** A row's star: the record's favourite flag becomes [marked] and its file-meta record is saved; the store's lists
 *  are published again when [notify]. */
class ToggleMarkTask(
    private val record: ParcelableRecord,
    private val marked: Boolean,
    private val notify: Boolean,
    continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = ::run.startCoroutineUninterceptedOrReturn(p2)

    private suspend fun run() {
        record.favorite = marked
        DatabaseHolder.instance.save(record.source!!)
        if (notify) {
            AppContext.getDocumentStore().refresh()
        }
    }
}
