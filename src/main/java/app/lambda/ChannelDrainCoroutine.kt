package app.lambda

import app.actor.MessageActor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class ChannelDrainCoroutine(
    private val session: MessageActor
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        check(session.remainingMessages.get() > 0)
        // Consumes queued messages until the pending count drops to zero
        do {
            session.scope.ensureActive()
            session.consumeMessage(session.messageQueue.receive())
        } while (session.remainingMessages.decrementAndGet() != 0)
    }
}
