package app.settings

/** Holds the one [JsonSettings]. */
object JsonSettingsHolder {
    @JvmField
    val instance = JsonSettings()
}
