/*
 * Wraps one key of the app's default shared preferences with a typed default. The runtime type of
 * the default chooses the getter in read, and the value's type chooses the putter in save. For
 * example, Preference("k", 5).read() calls getInt("k", 5) and returns 5 until a value is saved.
 */
package app.preference

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.zalvifen.focus.core.AllDocumentFocus
import com.bumptech.glide.c_2

class Preference<T>(val key: String, val defaultValue: T) {

    companion object {
        init {
            c_2.I("")
        }

        /**
         * Shared by all instances and created on first use, when the app context must already
         * exist.
         */
        private val prefs: SharedPreferences by lazy {
            PreferenceManager.getDefaultSharedPreferences(AllDocumentFocus.appContext())
        }
    }

    fun read(): T {
        val value: Any? = when (defaultValue) {
            is Int -> prefs.getInt(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is String -> prefs.getString(key, defaultValue)
            else -> ""
        }
        @Suppress("UNCHECKED_CAST")
        return value!! as T
    }

    fun save(value: T) {
        // The inner apply is Kotlin's scope function; the outer apply() writes the edit
        // asynchronously.
        prefs.edit().apply {
            when (value) {
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, if (value is String) value else "")
            }
        }.apply()
    }
}
