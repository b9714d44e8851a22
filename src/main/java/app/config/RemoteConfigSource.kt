package app.config

/** Reads a remote-config value copied into the config database. */
object RemoteConfigSource {
    @JvmStatic
    fun requestConfig(key: String): String = ConfigGate.getConfigValue(key)
}
