/*
 * Holds one app-wide timer whose watch suspends the caller for the given milliseconds; its scope
 * runs on the Default dispatcher and gets its own Job.
 */
package session

import adevents.AdEventListeners
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

/** Times the session against the server timeout. */
class SessionTimer {
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    suspend fun watch(listener: AdEventListeners, timeout: Long) {
        delay(timeout)
    }

    companion object {
        @JvmStatic
        val instance: SessionTimer = SessionTimer()
    }
}
