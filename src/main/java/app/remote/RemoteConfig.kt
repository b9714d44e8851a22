package app.remote

/** The app's remote settings: launcher labels by launch code, the two label modes, and the settings title. */
class RemoteConfig {
    var labels: Labels? = Labels(emptyMap())
    var primaryMode: String = ""
    var secondaryMode: String = ""

    @JvmField
    var title: String = ""

    /** Label pairs by launch code. */
    class Labels(val table: Map<Int, Pair<String, String>>)

    companion object {
        @JvmField
        val DEFAULT = RemoteConfig()

        val instance: RemoteConfig
            get() = DEFAULT
    }
}
