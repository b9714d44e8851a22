package app.requestlimit

import app.GlobalContext
import kotlin.reflect.KProperty

/** A request time (Long) in the "requestlimit" shared preferences. */
class AdTimestamp(val key: String, val default: Long) {
    private val prefs get() = GlobalContext.application.getSharedPreferences("requestlimit", 0)

    fun read(): Long = prefs.getLong(key, default)

    fun save(value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long = read()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) = save(value)
}
