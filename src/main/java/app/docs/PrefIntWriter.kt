/*
 * Puts value under the int key named key in the given mutable preferences, replacing any int
 * already stored there.
 */
package app.docs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

class PrefIntWriter(private val key: String, private val value: Int) {
    fun write(MutablePreferences: MutablePreferences) {
        MutablePreferences[intPreferencesKey(key)] = value
    }
}
