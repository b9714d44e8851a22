package files

import core.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reloads the document store's files (re-read, sorted by the chosen order, published) as a coroutine block. */
class ReloadFilesTask(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppContext.repository().scanDocuments()
}
