package fetch

import app.model.SettingsEntry
import app.state.StateStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import remote.RemoteFlag

/** Loads the remote app config under its key: each placement's ad entries, in the order they are tried. */
class ConfigFetcher {
    var fetchKey: String = ""

    fun load(key: String) {
        try {
            val type = object : TypeToken<Map<String, List<SettingsEntry>>>() {}.type
            val placements: Map<String, List<SettingsEntry>> = Gson().fromJson(RemoteFlag.getConfigValue(key), type) ?: return
            StateStore.instance.placements.clear()
            StateStore.instance.placements.putAll(placements)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        val instance: ConfigFetcher = ConfigFetcher()
    }
}
