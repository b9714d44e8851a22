package prefetch

import com.zalvifen.focus.core.AllDocumentFocus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The launcher's prefetch job for [holder]: the documents that the next screen lists are read while the splash shows. */
class PrefetchCoroutine(
    private val holder: PrefetchHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = AllDocumentFocus.viewModel
        withContext(Dispatchers.Main) { store.scanDocuments() }
    }
}
