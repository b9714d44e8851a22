@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package vg

/** kotlinx.coroutines.internal.ScopeCoroutine under its R8 name. */
internal typealias w_2 = kotlinx.coroutines.internal.ScopeCoroutine<*>
