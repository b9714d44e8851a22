/*
 * Fetches, activates and reads Firebase Remote Config values through the shared
 * FirebaseRemoteConfig instance.
 */
package remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Firebase Remote Config's values and fetch. */
class RemoteFlag {
    fun fetch(force: Boolean) {
        val config = FirebaseRemoteConfig.getInstance()
        // When forced, a zero minimum fetch interval skips cached values; both paths run
        // asynchronously, so fetch returns at once.
        if (force) config.fetch(0).onSuccessTask { config.activate() } else config.fetchAndActivate()
    }

    companion object {
        @JvmStatic
        val instance: RemoteFlag by lazy { RemoteFlag() }

        @JvmStatic
        fun getConfigValue(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)
    }
}
