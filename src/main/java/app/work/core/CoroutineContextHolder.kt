package app.work.core

/** kotlinx.coroutines.CancellableContinuation under this package's name. */
typealias CoroutineContextHolder = kotlinx.coroutines.CancellableContinuation<*>
