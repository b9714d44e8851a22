/*
 * Stores one String under a string key into MutablePreferences, replacing any String stored
 * earlier for that key.
 */
package app.docs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class PrefStringWriter(private val key: String,private val value: String) {
    fun write(MutablePreferences: MutablePreferences) {
        MutablePreferences[stringPreferencesKey(key)] = value
    }
}
