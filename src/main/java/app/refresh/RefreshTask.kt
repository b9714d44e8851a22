package app.refresh

import com.zalvifen.focus.core.AllDocumentFocus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The job ActionReceiver launches in RefreshScheduler's scope: the document lists and the trash list are read again. */
class RefreshTask(
    @JvmField val scheduler: RefreshScheduler,
    @JvmField val completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        AllDocumentFocus.viewModel.reloadFiles()
        return Unit
    }
}
