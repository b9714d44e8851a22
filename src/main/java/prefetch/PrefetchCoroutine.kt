package prefetch

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The launcher's prefetch job for [holder]; what it fetched is not in the code, so it does no work. */
class PrefetchCoroutine(
    private val holder: PrefetchHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
