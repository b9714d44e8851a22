// Stand-in for the consent manager SDK that the start configures (its platform and listener, a consent refresh, and
// the keys it resolves for the store, config and product clients): a plain stand-in, no consent to ask here, keys
// answered as given.
package privacy

import adevents.AdEventListeners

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
