package iap

/** The in-app purchase client; no store is reached here, so nothing is ever bought. */
class IapManager {
    var storeKey: String = ""
    var debug: Boolean = false

    fun start(key: String) {}

    companion object {
        @JvmStatic
        val instance: IapManager = IapManager()
    }
}
