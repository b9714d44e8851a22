/*
 * Stores one Float under a string key into MutablePreferences, called from a DataStore edit block
 * by PrefSaveDispatcher.
 */
package app.docs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

class PrefFloatWriter(private val key: String,private val value: Float)

{
    fun write( MutablePreferences: MutablePreferences) {
        MutablePreferences[floatPreferencesKey(key)] = value
    }
}
