package fetch

/** Loads the remote app config under its key. */
class ConfigFetcher {
    var fetchKey: String = ""

    fun load(key: String) {}

    companion object {
        @JvmStatic
        val instance: ConfigFetcher = ConfigFetcher()
    }
}
