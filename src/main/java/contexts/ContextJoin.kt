package contexts

import kotlin.coroutines.CoroutineContext

/** Static face of kotlin.coroutines.CoroutineContext.plus. */
object ContextJoin {

    /** left + right. */
    @JvmStatic
    fun plus(left: CoroutineContext, right: CoroutineContext): CoroutineContext = left.plus(right)
}
