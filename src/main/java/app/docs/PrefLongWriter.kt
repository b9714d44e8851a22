/*
 * Stores one Long under a string key into MutablePreferences, called from a DataStore edit block
 * by PrefSaveDispatcher.
 */
package app.docs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class PrefLongWriter(
    private val key:String,
    private val value:Long
)

 {
    fun write(MutablePreferences: MutablePreferences) {
        MutablePreferences[longPreferencesKey(key)] = value
    }

}
