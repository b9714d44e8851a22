package qg

/** kotlinx.coroutines.ExecutorCoroutineDispatcher under its R8 name. */
typealias m0_2 = kotlinx.coroutines.ExecutorCoroutineDispatcher
