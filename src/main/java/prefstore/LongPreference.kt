package prefstore

import android.preference.PreferenceManager
import app.GlobalContext

/** A Long kept in the default shared preferences under a key with its default. */
class LongPreference(val key: String, val default: Long) {
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(GlobalContext.application)

    fun get(): Long = prefs.getLong(key, default)

    fun set(value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    operator fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): Long = get()

    operator fun setValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>, value: Long) = set(value)
}
