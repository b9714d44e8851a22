package remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Firebase Remote Config's values and fetch. */
class RemoteFlag {
    fun fetch(force: Boolean) {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    companion object {
        @JvmStatic
        val instance: RemoteFlag by lazy { RemoteFlag() }

        @JvmStatic
        fun getConfigValue(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)
    }
}
