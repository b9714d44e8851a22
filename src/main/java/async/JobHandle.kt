package async

/** kotlinx.coroutines.Job under this package's name. */
typealias JobHandle = kotlinx.coroutines.Job
