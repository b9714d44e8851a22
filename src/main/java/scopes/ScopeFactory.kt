package scopes

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Static face of kotlinx.coroutines.CoroutineScope(context). */
object ScopeFactory {

    /** kotlinx.coroutines.CoroutineScope(context). */
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
