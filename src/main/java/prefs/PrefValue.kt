package prefs

import app.GlobalContext

/** An Int counter in the "prefs" shared preferences. */
class PrefValue(val key: String, val default: Int) {
    private val prefs get() = GlobalContext.application.getSharedPreferences("prefs", 0)

    fun get(): Int = prefs.getInt(key, default)

    fun set(value: Int) {
        prefs.edit().putInt(key, value).apply()
    }
}
