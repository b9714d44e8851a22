package preload

/** Starts the preloading of what the first screen shows. */
class Preloader {
    fun start() {}

    companion object {
        @JvmStatic
        val instance: Preloader = Preloader()
    }
}
