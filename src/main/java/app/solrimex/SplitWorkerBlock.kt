package app.solrimex

import coroutine.CoroutineContextHolder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The split's work on its dispatcher: [PdfExportCoroutine] writes the chosen pages and resumes [continuation]. */
class SplitWorkerBlock(
    private val viewModel: SplitViewModel,
    private val continuation: CancellableContinuation<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        PdfExportCoroutine(viewModel, continuation as CoroutineContextHolder).export()
}
