package app.coroutines

/** kotlinx.coroutines.Job under this package's name. */
typealias CoroutineJob = kotlinx.coroutines.Job
