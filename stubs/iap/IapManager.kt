// Stand-in for the in-app purchase SDK's client that the Application starts with its store key in AllDocumentFocus.onCreate:
// no store is reached, so nothing is ever bought.
package iap

class IapManager {
    var storeKey: String = ""
    var debug: Boolean = false

    fun start(key: String) {}

    companion object {
        @JvmStatic
        val instance: IapManager = IapManager()
    }
}
