@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ug

/** kotlinx.coroutines.flow.internal.SafeCollector under its R8 name. */
internal typealias f_2 = kotlinx.coroutines.flow.internal.SafeCollector<*>
