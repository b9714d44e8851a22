/*
 * Gathers device and session values and turns them into one encrypted JSON string. Some values are
 * stored preference properties and others are fields that callers fill in on the shared companion
 * instance. buildEncryptedPayload first fills any blank stored device, user or session entry from
 * a second stored entry. It then maps fixed keys to the tokens, build and locale data and the
 * current time, and encrypts the JSON text with encryptionKey.
 */
package app.ads2

import android.os.Build
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import f5.HexCodec
import com.bumptech.glide.c_2
import app.filemeta.PreferenceProperty as FileMetaQueries

class DeviceInfo {

    val sdkVersionPref = FileMetaQueries(c_2.I(""), "")
    val deviceIdPref = FileMetaQueries(c_2.I(""), "")
    private val sessionIdPref = FileMetaQueries(c_2.I(""), "")
    private val userIdPref = FileMetaQueries(c_2.I(""), "")

    fun getDeviceId(): String{
        return deviceIdPref.get()
    }

    /**
     * buildEncryptedPayload reads clientId, sessionToken, encryptionKey and appToken, so all four
     * must be assigned before it runs, or it throws for the first unset one.
     */
    lateinit var clientId: String
    lateinit var sessionToken: String
    lateinit var encryptionKey: String
    lateinit var appToken: String
    var userId: String? = null

    var retryCount: Int = 0

    var appId: String = ""
    var appKey: String = ""
    var androidId: String? = null
    var versionCode: Int = 0
    var versionName: String? = null
    var screenSize: String? = null

    fun buildEncryptedPayload(): String {
        val token = appToken
        val encryptedDeviceId = c_2.I("")

        // Blank stored values are replaced by the value of a second stored entry
        val deviceId = when {
            getDeviceId().isBlank() -> {
                val cacheString = FileMetaQueries(c_2.I(""), "")
                // The device ID can still be blank after this copy if the second entry is blank as
                // well; it is read back after the set.
                deviceIdPref.set(cacheString.get())
                deviceIdPref.get()
            }
            else ->{
                deviceIdPref.get()
            }
        }
        val client = clientId
        if (userIdPref.get().isBlank()) {
            userIdPref.set(FileMetaQueries(c_2.I(""), "").get())
        }
        if (sessionIdPref.get().isBlank()) {
            sessionIdPref.set(FileMetaQueries(c_2.I(""), "").get())
        }
        val payloadToJson = mapOf(
            c_2.I("") to token,
            encryptedDeviceId to deviceId,
            c_2.I("") to client,
            c_2.I("") to Build.BRAND,
            c_2.I("") to System.currentTimeMillis().toString(),
            c_2.I("") to Build.VERSION.RELEASE,
            c_2.I("") to Locale.getDefault().toString(),
            c_2.I("") to Build.MODEL,
            c_2.I("") to TimeZone.getDefault().getOffset(System.currentTimeMillis()).toString(),
            c_2.I("") to userIdPref.get(),
            c_2.I("") to userId,
            c_2.I("") to sessionIdPref.get(),
            c_2.I("") to (sdkVersionPref.get()),
            c_2.I("") to  (retryCount.toString()),
            c_2.I("") to sessionToken
            )

        val encryptionKey = encryptionKey
        return HexCodec.encrypt(JSONObject(payloadToJson).toString(), encryptionKey)
    }

    companion object {
        @JvmField val instance = DeviceInfo()

        @JvmField val placeholder = Any()
    }
}
