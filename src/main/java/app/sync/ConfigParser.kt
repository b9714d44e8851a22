package app.sync

import com.google.gson.Gson

/** The decrypted sync data read as a list of [Config] items. */
class ConfigParser(json: String) {
    val items: List<Config>? = try {
        Gson().fromJson(json, Array<Config>::class.java)?.toList()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
