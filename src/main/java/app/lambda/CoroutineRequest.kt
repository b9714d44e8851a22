/*
 * An actor message that carries a block, an optional deferred result, a DataState handler and the
 * caller's coroutine context.
 */
package app.lambda

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred

class CoroutineRequest(
    val block: Function2<*, *, *>?,
    val job: CompletableDeferred<*>?,
    val handler: DataState?,
    val callerContext: CoroutineContext
) : ActorMessage()
