package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

/** The serialized form of a CombinedContext: its elements, joined again on reading. */
internal class Serialized(val elements: Array<CoroutineContext>) : Serializable {
    private fun readResolve(): Any = elements.fold(EmptyContext as CoroutineContext, CoroutineContext::plus)
}
