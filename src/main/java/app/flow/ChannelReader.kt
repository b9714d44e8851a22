package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** Static face of kotlinx.coroutines.flow.firstOrNull. */
object ChannelReader {

    /** kotlinx.coroutines.flow.firstOrNull. */
    @JvmStatic
    suspend fun awaitValue(flow: Flow<Any?>): Any? = flow.firstOrNull()
}
