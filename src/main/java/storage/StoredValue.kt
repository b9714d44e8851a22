package storage

import app.GlobalContext

/** A Long in the "storage" shared preferences. */
class StoredValue(val key: String, val default: Long) {
    private val prefs get() = GlobalContext.application.getSharedPreferences("storage", 0)

    fun read(): Long = prefs.getLong(key, default)

    fun write(value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
