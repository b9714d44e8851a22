package plugins

import ads.init.SdkInitializer
import app.adlistener.AdLoader
import app.ads.AdSdkProvider

/** The ad SDK loaders the app has: Pangle, ironSource, AnyThink. */
class PluginRegistry {
    val loaders: List<AdLoader> = listOf(AdSdkProvider(), SdkInitializer(0), SdkInitializer(1))

    companion object {
        @JvmStatic
        val instance: PluginRegistry by lazy { PluginRegistry() }
    }
}
