@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package qg

/** kotlinx.coroutines.CompletedExceptionally under its R8 name. */
internal typealias q_2 = kotlinx.coroutines.CompletedExceptionally
