// Stand-in for the ad SDK's preloader that the Application starts after the app-open ads in AllDocumentFocus.onCreate:
// plain, as the ads are; no network, nothing is loaded.
package preload

class Preloader {
    fun start() {}

    companion object {
        @JvmStatic
        val instance: Preloader = Preloader()
    }
}
