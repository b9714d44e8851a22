/*
 * Sends an attribution report: start returns early when a stored boolean flag is set and otherwise
 * calls send. send encodes lastError, then on a coroutine builds a request URL from the stored or
 * default base URL plus app id, timestamp and group number, encodes a device-info map, and posts
 * all three through RemoteClient. It reports the HTTP outcome to EventTracker. On a 200 reply it
 * parses the payload, keeps network and campaign values only when none are stored yet, and for
 * some events sets a per-event flag. A flush is enqueued once a request has been made.
 */
package attribution

import android.os.Build
import app.ads2.DeviceInfo
import app.ads2.EventTracker
import app.filemeta.FileMetaQueries
import com.bumptech.glide.c_2.I
import keys.StoreKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import prefs.Stores
import qg.e0_2
import remote.HexCodec
import remote.RemoteClient
import sdk.util.SdkUtils
import tracking.AdConfig2
import java.util.Locale

internal class AttributionManager {

    companion object {
        /**
         * The shared instance comes from AttributionSingletons.manager rather than being
         * constructed here.
         */
        @JvmField val instance: AttributionManager = AttributionSingletons.manager
    }

    /**
     * All of send's network and storage work runs in this scope, on the dispatcher e0_2.b.
     */
    val scope = CoroutineScope(e0_2.b)

    /**
     * Sent with every request inside the encoded error object; nothing in this class assigns it,
     * so it holds whatever was set before send is called.
     */
    var lastError: String = ""

    fun start() {
        val attrKey = I("")
        // The flag defaults to false, so on a first run nothing is stored and the send goes ahead.
        if (FileMetaQueries<Boolean>(
                attrKey.format(I("")), false).get()) return
        val installEvent = I("")
        send(installEvent, null)
    }

    fun send(event: String, installReferrer: String?) {
        val errorsObj = JSONObject()
        errorsObj.put(I(""), lastError)
        val errorsJson = errorsObj.toString()
        // The error blob is encoded before launch, so it captures lastError at call time rather
        // than when the request runs.
        val errorsEnc = HexCodec.encode(errorsJson, SdkUtils.secretKey)

        scope.launch {
            val keyAtr = SdkUtils.defaultBaseUrl
            val keyGk = SdkUtils.baseUrlKey
            // Stored base URL, falling back to the built-in default
            val store = Stores.instance
            val storeKey = StoreKey(keyGk, "")
            var base: String
            // With an encrypted store the built-in default must pass through Stores.decode; a
            // plain store uses the default as is.
            if (store.encrypted) {
                base = Stores.read(storeKey)
                if (base.isBlank()) base = Stores.decode(keyAtr)
            } else {
                val stored = Stores.read(storeKey)
                base = if (stored.isNotBlank()) stored else keyAtr
            }
            // Falls back to -2 when no group number is stored, and that value then goes into the
            // URL.
            val groupId = FileMetaQueries<Int>(I(""), -2)
            // Separators and values are appended in a fixed order: app id, current time in
            // milliseconds, then group number.
            base += I("")
            base += SdkUtils.appId
            base += I("")
            base += System.currentTimeMillis()
            base += I("")
            base += groupId.get()

            var meta = base
            if (event == I("")) {
                val code = installReferrer?.takeIf { it.isNotBlank() }
                // Returning here skips the request, the outcome event and the flush.
                if (code == null) return@launch
                meta += I("")

                meta += HexCodec.encode(code, SdkUtils.secretKey)
            }

            val metaTag = I("")
            val versionTag = I("")
            val hGroup = FileMetaQueries<String>(metaTag, versionTag)
            val deviceInfoObj = mapOf(
                I("") to DeviceInfo.instance.sdkVersionPref.get(),
                I("") to Build.VERSION.RELEASE,
                (I("")) to Locale.getDefault().toString(),
                (I("")) to I("") + Build.ID ,
                (I("")) to DeviceInfo.instance.sessionToken,
                (I("")) to DeviceInfo.instance.getDeviceId(),
                (I("")) to Build.MODEL,
                (I("")) to DeviceInfo.instance.getDeviceId(),
                (I("")) to I(""),
                (I("")) to hGroup.get()
            )
            val deviceInfoJson = JSONObject(deviceInfoObj).toString()
            // This blob is encoded with DeviceInfo's key, while the error blob and referrer use
            // SdkUtils.secretKey.
            val deviceInfoBlob = HexCodec.encode(deviceInfoJson, DeviceInfo.instance.encryptionKey)

            val response = RemoteClient.post(meta, errorsEnc, deviceInfoBlob)

            // The stored base URL is looked up again for the report
            val currentStore = Stores.instance
            val currentKey = StoreKey(SdkUtils.baseUrlKey, "")
            var currentBase: String
            // Same lookup as at the top, so the report carries the bare base URL without the
            // appended query parts.
            if (currentStore.encrypted) {
                currentBase = Stores.read(currentKey)
                if (currentBase.isBlank()) currentBase = Stores.decode(SdkUtils.defaultBaseUrl)
            } else {
                val stored = Stores.read(currentKey)
                currentBase = if (stored.isNotBlank()) stored else SdkUtils.defaultBaseUrl
            }
            val trackParams =
                linkedMapOf<String, Any?>(
                    (I("")) to response.code,
                    (I("")) to response.errorCode,
                    (I("")) to response.errorMessage,
                    (I("")) to currentBase
                )
            // Only an exact HTTP 200 picks the success event name; any other code, including other
            // 2xx codes, picks the failure name.
            val trackName = if (response.code == 200) I("") else I("")
            EventTracker.instance.launchDefaults(trackName, AdConfig2.ATTRIBUTION, extensions = trackParams)

            when (response.code) {
                200 -> {
                    var parsed: AttributionPayload? = null
                    // Any parse error, such as a missing key making getString or getInt throw, is
                    // swallowed and leaves parsed null, so nothing is stored or flagged.
                    runCatching {
                        val obj = JSONObject(response.body)
                        parsed = AttributionPayload(
                            obj.getString(I("")),
                            obj.getString(I("")),
                            obj.getInt(I(""))
                        )
                    }
                    val p = parsed
                    if (p != null) {
                        val networkPref = FileMetaQueries<String>(I(""), "")
                        val campaignPref = FileMetaQueries<String>(I(""), "")
                        // Existing values are never overwritten: a value is saved only when the
                        // reply has one and the stored one is blank.
                        if (p.network.isNotBlank() && networkPref.get().isBlank()) {
                            networkPref.set(p.network)
                        }
                        if (p.campaignId.isNotBlank() && campaignPref.get().isBlank()) {
                            campaignPref.set(p.campaignId)
                        }
                        // Because && binds tighter than ||, this reads as (first event and status
                        // 200) or the second event or the third.
                        if (I("") == event && p.status == 200 ||
                            I("") == event || I("") == event) {
                            val blockKey = I("")
                            // The key is formatted with the event name, so each event keeps its
                            // own flag.
                            val flagPref = FileMetaQueries<Boolean>(blockKey.format(event), false)
                            flagPref.set(true)
                            EventTracker.instance.launchDefaults(I(""), AdConfig2.ATTRIBUTION)
                        }
                    }
                }
                else -> EventTracker.instance.launchDefaults(I(""), AdConfig2.ATTRIBUTION)
            }
            // Runs after both the success and failure branches.
            EventTracker.instance.enqueueFlush()
        }
    }
}
