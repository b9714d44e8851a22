package logging

import app.adlistener.BaseLoader

/** The loaded ads by entry key. */
class LoaderRegistry {
    val map = HashMap<String, BaseLoader>()

    fun register(key: String, loader: BaseLoader) {
        map[key] = loader
    }

    companion object {
        @JvmStatic
        val loaders = LoaderRegistry()
    }
}
