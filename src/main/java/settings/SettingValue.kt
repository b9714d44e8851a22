/*
 * Reads and writes one typed value in the private "settings" preferences file, choosing the typed
 * getter or putter from the runtime type of the default or of the new value.
 */
package settings

import app.GlobalContext

/** An Int, Long or Float value in the "settings" shared preferences. */
class SettingValue<T>(val key: String, val default: T) {
    private val prefs get() = GlobalContext.application.getSharedPreferences("settings", 0)

    /**
     * SettingValue("k", 5) reads with getInt; a default of any other type is returned as is.
     */
    @Suppress("UNCHECKED_CAST")
    fun get(): T = when (default) {
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> default
    } as T

    fun set(value: T) {
        val editor = prefs.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }
}
