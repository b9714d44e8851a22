package tasks

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher of background work. */
object Dispatch {
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
