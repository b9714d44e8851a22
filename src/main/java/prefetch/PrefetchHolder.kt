package prefetch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** Holds the prefetch job that the launcher restarts, and the scope it runs in. */
class PrefetchHolder {
    var job: Job? = null
    val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        val instance = PrefetchHolder()
    }
}
