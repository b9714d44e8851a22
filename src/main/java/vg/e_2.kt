package vg

/** kotlinx.coroutines.CoroutineScope (the ContextScope that CoroutineScope(context) builds) under its R8 name. */
typealias e_2 = kotlinx.coroutines.CoroutineScope
