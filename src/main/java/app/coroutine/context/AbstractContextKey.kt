/*
 * Key type for context elements that stores a cast function and resolves a root key.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * 上下文键的辅助抽象类，保存顶层基础键和安全转换函数.
 */
public abstract class AbstractContextKey(
    baseKey: Key<*>,
    val safeCast: (Element) -> Element?
) : Key<Element> {
    /**
     * Follows base keys until one is not an AbstractContextKey; for a key C built on B built on
     * plain key A, topKey is A.
     */
    val topKey: Key<*> = if (baseKey is AbstractContextKey) baseKey.topKey else baseKey
}
