@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package qg

/** kotlinx.coroutines.UndispatchedCoroutine under its R8 name. */
internal typealias p1_2 = kotlinx.coroutines.UndispatchedCoroutine<*>
