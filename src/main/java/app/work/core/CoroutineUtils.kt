package app.work.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Static face of kotlinx.coroutines.launch. */
object CoroutineUtils {

    /** kotlinx.coroutines.launch of a compiled suspend lambda; mask bit 1: default context. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block = block as suspend CoroutineScope.() -> Unit)
}
