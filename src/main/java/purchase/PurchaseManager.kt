package purchase

import config.SubscriptionConfig

/** The subscription client; no store is reached here, so no plan is ever active. */
class PurchaseManager {
    var productKey: String = ""
    var subscriptionConfig: SubscriptionConfig? = null

    fun connect(key: String) {}

    companion object {
        @JvmStatic
        val instance: PurchaseManager = PurchaseManager()

        @JvmStatic
        fun prepare(key: String) {}
    }
}
