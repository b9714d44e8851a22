package privacy

import adevents.AdEventListeners

/** The ad consent state at start: platform, listener, and the keys the SDK clients are started with. */
class ConsentManager {
    var platform: String = ""
    var listener: AdEventListeners? = null

    fun refresh(force: Boolean) {}

    companion object {
        @JvmStatic
        val instance: ConsentManager = ConsentManager()

        @JvmStatic
        fun resolveKey(key: String): String = key
    }
}
