/*
 * Imports settings from JSON text: each non-blank string value is passed through decodeValue when
 * encrypted is set and is then written to the SettingKey of the same name. The companion's read
 * helpers return a key's stored value, and its decode helpers apply the same c_2.I-based
 * replacement.
 */
package app.settings

import config.SettingKey
import app.util.StringUtils
import com.bumptech.glide.c_2
import org.json.JSONObject

class JsonSettings {

    var encrypted: Boolean = false

    var prefix: String = ""

    // Writes every non-blank value of the JSON object to the setting stored under its key.
    fun loadJson(jsonText: String) {
        // A parse error or a bad key stops the loop: keys written before it stay written, and json
        // keeps its old text.
        try {
            val jsonObject = JSONObject(jsonText)
            jsonObject.keys().forEach {
                var value = jsonObject.getString(it)
                if (value == null || StringUtils.isBlank(value)) {
                    return@forEach
                }
                // With encrypted false, values are stored exactly as they appear in the JSON.
                if (encrypted) {
                    value = decodeValue(value)
                }
                SettingKey(it, "").write(value)
            }
            // Reached only after every key has been handled, so json holds the last text that was
            // imported in full.
            this.json = jsonText
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var json: String = ""

    val resolveDefaults: Boolean
        get() = encrypted

    companion object {
        val defaultInstance: JsonSettings = JsonSettingsHolder.instance

        val instance: JsonSettings get() = defaultInstance

        fun read(key: SettingKey<String>): String = readValue(key)

        fun decode(s: String): String = decodeValue(s)

        fun readValue(key: SettingKey<String>): String {
            return key.read()
        }

        fun decodeValue(s: String): String {
            return StringUtils.replace(s, c_2.I(""), c_2.I(""))
        }

        fun readString(key: SettingKey<String>): String = readValue(key)

        fun resolveDefault(s: String): String = decodeValue(s)
    }
}
