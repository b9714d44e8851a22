package counters

import app.GlobalContext

/** An Int counter in the "counters" shared preferences. */
class IntPreference(val key: String, val default: Int) {
    private val prefs get() = GlobalContext.application.getSharedPreferences("counters", 0)

    fun get(): Int = prefs.getInt(key, default)

    fun set(value: Int) {
        prefs.edit().putInt(key, value).apply()
    }
}
