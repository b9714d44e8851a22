/*
 * Linked chain of coroutine context elements, each node holding one element and the older context
 * to its left. Lookup, removal, folding, equality and serialization all walk this chain.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.jvm.internal.Ref

public class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun <E : Element> get(key: Key<E>): E? {
        // Walks iteratively from the outermost node inward and returns the first element matching
        // the key.
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * The left side folds first, so elements come out oldest first; CombinedContext(b, a) prints
     * as [a, b].
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // A matching outer element is dropped by returning the left side. If the left side is
        // unchanged, this same instance is returned, and a left side emptied to EmptyContext
        // leaves only the element.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * Counts nodes starting from 2 for this element plus the innermost one: b over a gives 2, and
     * c over b over a gives 3.
     */
    private fun size(): Int = 2.let { index ->
        var size = index
        var cur = this
        while (true) {
            val next = cur.left
            cur = (next as? CombinedContext) ?: return@let size
            size++
        }
        size
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is CombinedContext -> false
        else -> {
            val otherSize = other.size()
            val size = size() // 列表双方必须具有相同的大小
            // Sizes must match, then every element here must be found by key in the other chain.
            // The innermost left is cast to Element, so the chain must end in a single element,
            // not EmptyContext.
            val containsAll = if (size != otherSize) {
                false // 不同的大小 => 不相等
            } else {
                var cur: CombinedContext = this
                var result = false
                while (true) {
                    if (!other.contains(cur.element)) break
                    val next = cur.left
                    if (next is CombinedContext) {
                        cur = next
                    } else {
                        result = other.contains(next as Element)
                        break
                    }
                }
                result
            }

            containsAll
        }
    }

    /**
     * Summing keeps the hash independent of element order, as equals is.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"

    private fun writeReplace(): Any {
        val n = size()
        val elements = arrayOfNulls<CoroutineContext>(n)
        val index = Ref.IntRef() // 索引从0开始，增加到n
        // Fills the array in fold order, oldest first; the check confirms the count equals size().
        fold(Unit) { _, e -> elements[index.element++] = e }
        check(index.element == n)
        @Suppress("UNCHECKED_CAST")
        return Serialized(elements as Array<CoroutineContext>)
    }
}
