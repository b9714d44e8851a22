/*
 * Stores one Boolean under a string key into MutablePreferences, called from a DataStore edit
 * block by PrefSaveDispatcher.
 */
package app.docs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class PrefBooleanWriter(private val key: String,private val value: Boolean)
{
    fun write( MutablePreferences: MutablePreferences) {
        MutablePreferences[booleanPreferencesKey(key)] = value
    }
}
