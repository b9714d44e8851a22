package qg

/** kotlinx.coroutines.CoroutineDispatcher under its R8 name. */
typealias t_2 = kotlinx.coroutines.CoroutineDispatcher
