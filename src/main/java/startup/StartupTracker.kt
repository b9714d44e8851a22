package startup

/** Told when the Application has finished its start. */
object StartupTracker {
    @JvmStatic
    fun onAppCreated() {}
}
