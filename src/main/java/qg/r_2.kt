@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package qg

/** kotlinx.coroutines.CompletedWithCancellation under its R8 name. */
internal typealias r_2 = kotlinx.coroutines.CompletedWithCancellation
