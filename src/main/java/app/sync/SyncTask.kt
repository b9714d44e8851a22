/*
 * Fetches remote numeric settings for this app and saves them locally. It resolves an app id from
 * JsonSettings, builds a time-stamped token, posts an encrypted device payload through
 * RemoteClient, and logs the outcome with EventTracker. Only when both the HTTP code and the code
 * inside the JSON reply are 200 does it hex-decode and DES-decrypt the reply's data into Config
 * items. Those items are merged into the map held by SyncConfig.store, which is then cached in the
 * store and written as JSON to a preference.
 */
package app.sync

import m4.AdConfig2
import ads.vungle.ApiResult
import app.ads2.DeviceInfo
import app.ads2.EventTracker
import app.settings.JsonSettings
import com.bumptech.glide.c_2
import com.google.gson.Gson
import config.SettingKey
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import f5.HexCodec
import network.RemoteClient
import sdk.util.SdkUtils
import app.filemeta.PreferenceProperty as FileMetaQueries

suspend fun CoroutineScope.syncTask() {
    val base = RemoteClient.instance
    val settingName = SdkUtils.settingKeyName
    val settingDefault = SdkUtils.settingDefault
    val settings = JsonSettings.instance
    val settingKey = SettingKey(settingName, "")
    var appId: String
    // With resolveDefaults set, a blank stored id goes through resolveDefault; otherwise
    // settingDefault is used directly.
    if (settings.resolveDefaults) {
        appId = JsonSettings.readString(settingKey)
        if (appId.isBlank()) {
            appId = JsonSettings.resolveDefault(settingDefault)
        }
    } else {
        val stored = JsonSettings.readString(settingKey)
        appId = if (!stored.isBlank()) stored else settingDefault
    }
    val token = appId + c_2.I("") + SdkUtils.deviceSalt + c_2.I("") + System.currentTimeMillis()
    val body = DeviceInfo.instance.buildEncryptedPayload()
    val result = base.post(token, "", body)
    val code = result.code

    val reportSettingName = SdkUtils.settingKeyName
    val reportSettingDefault = SdkUtils.settingDefault
    val reportSettings = JsonSettings.instance
    val reportKey = SettingKey(reportSettingName, "")
    var reportedAppId: String
    if (reportSettings.resolveDefaults) {
        reportedAppId = JsonSettings.readString(reportKey)
        if (reportedAppId.isBlank()) {
            reportedAppId = JsonSettings.resolveDefault(reportSettingDefault)
        }
    } else {
        val stored = JsonSettings.readString(reportKey)
        reportedAppId = if (!stored.isBlank()) stored else reportSettingDefault
    }
    val extra = linkedMapOf(
        Pair<String, Any?>(c_2.I(""), result.code),
        Pair<String, Any?>(c_2.I(""), result.status),
        Pair<String, Any?>(c_2.I(""), result.message),
        Pair<String, Any?>(c_2.I(""), reportedAppId)
    )
    // Logging happens before any early return, so failed requests are reported too.
    val event = if (code == 200) c_2.I("") else c_2.I("")
    EventTracker.instance.logEvent(event, AdConfig2.REMOTE_CONFIG, extras = extra)


    if (code != 200) return

    Gson()

    // A null body, a bad reply or a missing integer code field yields null and ends the sync.
    val apiResult = try {
        val json = JSONObject(result.body ?: "")
        ApiResult(
            json.getInt(c_2.I("")),
            json.optString(c_2.I("")),
            json.optString(c_2.I(""))
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    if (apiResult == null || apiResult.code != 200) return

    val payload = apiResult.data ?: ""
    val encrypted = if (payload == "") {
        ByteArray(0)
    } else {
        // Each two hex chars make one byte, so "0aff" gives 10 and -1; an odd last char is dropped
        // and a bad pair leaves 0.
        val clean = payload.replace(c_2.I(""), "")
        ByteArray(clean.length / 2).also { out ->
            for (i in out.indices) {
                try {
                    out[i] = clean.substring(i * 2, (i + 1) * 2).toInt(16).toByte()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    // DESKeySpec uses the first 8 key bytes, which also serve as the IV; any failure yields an
    // empty string.
    val key = SdkUtils.desKey.toByteArray(Charsets.UTF_8)
    val decrypted = try {
        val spec = DESKeySpec(key)
        val secretKey = SecretKeyFactory.getInstance(c_2.I("")).generateSecret(spec)
        val cipher = Cipher.getInstance(HexCodec.TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(spec.key))
        String(cipher.doFinal(encrypted), StandardCharsets.UTF_8)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    val config = ConfigParser(decrypted)
    val configs: List<Config> = config.items ?: listOf()
    val values: MutableMap<String, Float> = SyncConfig.store.getValues().toMutableMap()
    // Existing keys made of a prefix plus a ResetKeys index are set to -1 unless resent below;
    // absent ones are not added.
    val indices: Iterator<Int> = ResetKeys.indices.iterator()
    while (indices.hasNext()) {
        val idx = indices.next()
        val key = "${c_2.I("")}$idx"
        if (!values.containsKey(key)) continue
        values[key] = -1f
    }

    // Received items then overwrite earlier values; items without a key are skipped.
    configs.forEach { cfg ->
        cfg.key?.let { k -> values[k] = cfg.value }
    }
    val k = c_2.I("")
    val default = ""
    val prefs = FileMetaQueries(k, default)

    SyncConfig.store.values = values
    val json2 = JSONObject()
    values.forEach { (k, v) -> json2.put(k, v.toFloat()) }
    val json = json2.toString()
    prefs.write(json)
}
