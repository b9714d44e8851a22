/*
 * Picks a typed reader for a setting from the runtime type of value, and passes value itself as
 * the fallback.
 */
package app.docs

import kotlinx.coroutines.flow.first

internal class SettingWriteJob(val value: Any?, val holder: SettingValue, val key: String) {

    // Reads the stored setting, typed after the default value.
    suspend fun run(): Any? {
        val store = SettingValue.dataStore
        val prefs = store.data
        // Branches are tested in order. A null or unlisted type is read as a String setting
        // through holder.readValue. Each typed reader returns only the first emission of the flow.
        when (value) {
            is Int -> return IntSettingWriter(prefs, key, value).first()
            is Long -> return LongSettingWriter(prefs, key, value).first()
            is Double -> return DoubleSettingWriter(prefs, key, value).first()
            is Float -> return FloatSettingWriter(prefs, key, value).first()
            is Boolean -> return BooleanSettingWriter(prefs, key, value).first()
            is String -> return holder.readValue(key, value)
            else -> return holder.readValue(key, "")
        }
    }
}
