/*
 * A suspend function object that drains a SimpleActor: each pass receives one queued message and
 * hands it to the actor's consumeMessage.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

private typealias MessageActor = androidx.datastore.core.SimpleActor<Any?>

class ChannelDrainCoroutine(
    private val session: MessageActor
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Fails with IllegalStateException unless at least one message is already counted as
        // pending.
        check(session.remainingMessages.get() > 0)
        // Consumes queued messages until the pending count drops to zero
        do {
            // Throws cancellation before the next receive once the actor's scope is no longer
            // active.
            session.scope.ensureActive()
            (session.consumeMessage as suspend (Any?) -> Unit)(session.messageQueue.receive())
        } while (session.remainingMessages.decrementAndGet() != 0)
    }
}
