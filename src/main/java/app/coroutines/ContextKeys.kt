package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** Context keys of kotlinx.coroutines. */
object ContextKeys {

    /** kotlinx.coroutines.Job.Key. */
    @JvmField
    val jobKey: CoroutineContext.Key<Job> = Job
}
