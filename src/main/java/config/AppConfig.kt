/*
 * Holds the app's identifiers, keys, store names, debug switch and server timeout as mutable
 * properties. Every string starts empty, debugIsOn starts false and the timeout starts at 0. The
 * secondary constructor copies a filled instance field by field, so one object can be set up step
 * by step and then turned into a fresh AppConfig.
 */
package config

/** The app's keys and settings, filled builder-style at start. */
class AppConfig() {
    var appId: String = ""
    var appKey: String = ""
    var adUnits: ServerConfig = ServerConfig()
    var secondaryKey: String = ""
    var attributionSecret: String = ""
    var version: String = ""
    var uid: String = ""
    var platform: String = ""
    var key: String = ""
    var offlineApiSecret: String = ""
    var offlineVersion: String = ""
    var offlineApiKey: String = ""
    var permanentKey: String = ""
    var customUserId: String = ""
    var customUserIdDesc: String = ""
    var attributionApiKey: String = ""
    var adjustAppToken: String = ""
    var outStore: String = ""
    var inStore: String = ""
    var debugIsOn: Boolean = false
    var serverTimeOutMilliseconds: Long = 0L

    constructor(builder: AppConfig) : this() {
        appId = builder.appId
        appKey = builder.appKey
        // Copied by reference: the new config and its source share one ServerConfig, so later
        // edits to it show in both.
        adUnits = builder.adUnits
        secondaryKey = builder.secondaryKey
        attributionSecret = builder.attributionSecret
        version = builder.version
        uid = builder.uid
        platform = builder.platform
        key = builder.key
        offlineApiSecret = builder.offlineApiSecret
        offlineVersion = builder.offlineVersion
        offlineApiKey = builder.offlineApiKey
        permanentKey = builder.permanentKey
        customUserId = builder.customUserId
        customUserIdDesc = builder.customUserIdDesc
        attributionApiKey = builder.attributionApiKey
        adjustAppToken = builder.adjustAppToken
        outStore = builder.outStore
        inStore = builder.inStore
        debugIsOn = builder.debugIsOn
        serverTimeOutMilliseconds = builder.serverTimeOutMilliseconds
    }
}
