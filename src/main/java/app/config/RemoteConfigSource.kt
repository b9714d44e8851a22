package app.config

import com.zalvifen.focus.common.config.room.ConfigDatabase

/** Reads a remote-config value copied into the config database. */
object RemoteConfigSource {
    @JvmStatic
    fun requestConfig(key: String): String = ConfigDatabase.instance.getValueByKey(key) ?: ""
}
