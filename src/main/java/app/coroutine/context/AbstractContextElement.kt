/*
 * Base for coroutine context elements whose key comes from the constructor; each instance acts as
 * a context holding only itself.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * 上下文元素的辅助抽象基类，键由构造参数提供.
 */
public abstract class AbstractContextElement(final override val key: Key<*>) : Element {
    public final override operator fun plus(context: CoroutineContext): CoroutineContext =
        super.plus(context)

    public override operator fun <E : Element> get(key: Key<E>): E? =
        super.get(key)

    public override fun minusKey(key: Key<*>): CoroutineContext =
        super.minusKey(key)

    /**
     * Calls the operation exactly once, with this element.
     */
    public final override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(initial, this)
}
