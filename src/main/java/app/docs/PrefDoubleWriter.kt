/*
 * Stores one Double under a string key into MutablePreferences, called from a DataStore edit block
 * by PrefSaveDispatcher.
 */
package app.docs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

class PrefDoubleWriter( private val key: String,  private val value: Double)
{
    fun write( MutablePreferences: MutablePreferences) {
        MutablePreferences[doublePreferencesKey(key)] = value
    }
}
