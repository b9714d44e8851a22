package common

import app.state.StateStore

/** The per-placement request-limit state, re-read after a remote-config refresh. */
class RequestManager {
    /** Drops the limits read before, so that the next requests take the new ones. */
    fun reload() {
        StateStore.instance.limits.clear()
    }

    /** Drops the request times counted under the old limits. */
    fun restore() {
        StateStore.instance.requestTimes.clear()
    }

    companion object {
        @JvmStatic
        val instance: RequestManager by lazy { RequestManager() }
    }
}
