/*
 * Holds endpoint roots, keys and the interstitial, banner and native unit ids as mutable strings,
 * all empty until set.
 */
package config

/** The ad and tracking endpoints and unit ids, filled builder-style at start. */
class ServerConfig() {
    var primaryUrl: String = ""
    var serverRoot: String = ""
    var trackingRoot: String = ""
    var environment: String = ""
    var storeKey: String = ""
    var fetchKey: String = ""
    var productKey: String = ""
    var interstitialUnitId: String = ""
    var bannerUnitId: String = ""
    var nativeUnitId: String = ""
    var trackingKey: String = ""
    var trackingSecret: String = ""

    /**
     * Copies each of the twelve properties from a filled instance; reassigning the source's fields
     * afterwards leaves this copy unchanged.
     */
    constructor(builder: ServerConfig) : this() {
        primaryUrl = builder.primaryUrl
        serverRoot = builder.serverRoot
        trackingRoot = builder.trackingRoot
        environment = builder.environment
        storeKey = builder.storeKey
        fetchKey = builder.fetchKey
        productKey = builder.productKey
        interstitialUnitId = builder.interstitialUnitId
        bannerUnitId = builder.bannerUnitId
        nativeUnitId = builder.nativeUnitId
        trackingKey = builder.trackingKey
        trackingSecret = builder.trackingSecret
    }
}
