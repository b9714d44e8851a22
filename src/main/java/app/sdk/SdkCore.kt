package app.sdk

import plugins.PluginRegistry

/** The ad SDK core PageLoader makes ready (its SDK loaders made) before a load. */
class SdkCore {
    fun ensureReady() {
        PluginRegistry.instance
    }

    companion object {
        val instance: SdkCore by lazy { SdkCore() }
    }
}
