package app.configvalues

import app.configkeys.ConfigKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalvifen.focus.common.config.room.ConfigDatabase

/** The app's config values: the stored config first, the remote config by name. */
class ConfigValues {
    var initialized = false

    companion object {
        val instance = ConfigValues()

        fun getString(key: ConfigKey): String = ConfigDatabase.instance.getValueByKey(key.name) ?: key.defaultValue

        fun lookup(name: String): String = FirebaseRemoteConfig.getInstance().getString(name)
    }
}
