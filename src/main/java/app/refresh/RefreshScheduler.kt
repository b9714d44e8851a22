package app.refresh

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** Holds the refresh job that ActionReceiver cancels and relaunches, and the scope it runs in. */
class RefreshScheduler {
    @JvmField
    var job: Job? = null

    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    companion object {
        @JvmField
        val instance = RefreshScheduler()
    }
}
