// Stand-in for the subscription SDK's client that the Application connects with its product key and plans
// in AllDocumentFocus.onCreate: no store is reached, so no plan is ever active.
package purchase

import config.SubscriptionConfig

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
