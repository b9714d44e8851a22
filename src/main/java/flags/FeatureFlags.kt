package flags

/** Build flags: [enabled] turns on the debug consent settings. */
object FeatureFlags {
    var enabled: Boolean = false
}
