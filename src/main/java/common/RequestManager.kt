package common

import app.config2.JsonConfigStore
import app.requestlimit.RequestLimit
import app.state.StateStore
import fetch.ConfigFetcher
import privacy.ConsentManager
import remote.RemoteFlag
import java.util.concurrent.TimeUnit

/** The placements and their request limits, re-read after a remote-config refresh. */
class RequestManager {
    /** Re-reads the app config (the placements) and, when changed, the request limits per ad path. */
    fun reload() {
        val fetcher = ConfigFetcher.instance
        fetcher.load(ConsentManager.resolveKey(fetcher.fetchKey))
        val store = JsonConfigStore.defaultInstance
        val json = RemoteFlag.getConfigValue(store.source)
        if (store.lastJson != json) {
            store.load2(json)
        }
    }

    /** Puts the parsed limits in force: at most the policy's count of requests within its minutes. */
    fun restore() {
        val limits = StateStore.instance.limits
        limits.clear()
        for ((path, policy) in JsonConfigStore.defaultInstance.entries) {
            limits[path] = RequestLimit(policy.maxRequests, TimeUnit.MINUTES.toMillis(policy.intervalMinutes.toLong()))
        }
    }

    companion object {
        @JvmStatic
        val instance: RequestManager by lazy { RequestManager() }
    }
}
