/*
 * Reads and writes one default shared preference under key. Every accessor and both delegate
 * operators forward to getValue and setValue.
 */
package app.filemeta

import android.preference.PreferenceManager
import app.GlobalContext
import kotlin.reflect.KProperty

/** A value kept in the default shared preferences under a key, read and written as a delegated property. */
class PreferenceProperty<T>(val key: String, val default: T) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getValue()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setValue(value)

    fun get(): T = getValue()

    fun set(value: T) = setValue(value)

    fun read(): T = getValue()

    fun write(value: T) = setValue(value)

    @Suppress("UNCHECKED_CAST")
    fun getValue(): T {
        val prefs = PreferenceManager.getDefaultSharedPreferences(GlobalContext.application)
        // The getter follows the runtime type of default, not T. A default of 0 reads getInt, and
        // a null or String default reads getString. Any other type also lands on getString, where
        // the cast needs a String or null.
        return when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> prefs.getString(key, default as String?)
        } as T
    }

    fun setValue(value: T) {
        val editor = PreferenceManager.getDefaultSharedPreferences(GlobalContext.application).edit()
        // The putter follows the runtime type of value, so a null value takes the putString
        // branch. apply then writes in the background and returns no result.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value as String?)
        }
        editor.apply()
    }
}
