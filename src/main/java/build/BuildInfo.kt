package build

/** Build-time facts the start reads. */
object BuildInfo {
    const val platform: String = "android"

    @JvmField
    var debug: Boolean = false
}
