package app.refresh

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The job ActionReceiver launches in RefreshScheduler's scope; the first commit holds no body for it. */
class RefreshTask(
    @JvmField val scheduler: RefreshScheduler,
    @JvmField val completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = Unit
}
