package app.flow.shared

import kotlinx.coroutines.flow.MutableSharedFlow

/** Static face of kotlinx.coroutines.flow.MutableSharedFlow(replay, extraBufferCapacity); mask bits 1, 2: defaults. */
object SharedFlowFactory {

    /** kotlinx.coroutines.flow.MutableSharedFlow(replay, extraBufferCapacity). */
    @JvmStatic
    fun <T> create(replay: Int, extraBufferCapacity: Int, mask: Int): MutableSharedFlow<T> =
        MutableSharedFlow(if (mask and 1 != 0) 0 else replay, if (mask and 2 != 0) 0 else extraBufferCapacity)
}
