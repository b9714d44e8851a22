/*
 * Adapts a flow of Preferences to a flow of String, emitting the value stored under key, or
 * default when that key is absent.
 */
package app.docs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefStringCollector(val source:FlowCollector<String>,val key:String,val default:String):
    FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        source.emit(value.get(stringPreferencesKey(key)) ?:default)
    }

}
