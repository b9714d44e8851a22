/*
 * Context with no elements. Lookups return null, folds return the initial value, and adding a
 * context yields that context unchanged.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

public object EmptyContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0

    override fun <E : Element> get(key: Key<E>): E? = null
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun minusKey(key: Key<*>): CoroutineContext = this
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"

    /**
     * Deserialization resolves back to this single instance.
     */
    private fun readResolve(): Any = EmptyContext
}
