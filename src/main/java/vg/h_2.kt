@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package vg

/** kotlinx.coroutines.internal.DispatchedContinuation under its R8 name. */
internal typealias h_2 = kotlinx.coroutines.internal.DispatchedContinuation<*>
