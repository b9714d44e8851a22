// Stand-in for the start-up tracing SDK that the Application tells when its start is done in AllDocumentFocus.onCreate;
// it records nothing.
package startup

object StartupTracker {
    @JvmStatic
    fun onAppCreated() {}
}
