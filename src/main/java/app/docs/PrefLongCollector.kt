/*
 * Adapts a flow of Preferences to a flow of Long, emitting the value stored under key, or default
 * when that key is absent.
 */
package app.docs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefLongCollector(val  source:FlowCollector<Long>,val key:String,val default:Long):
    FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        source.emit(value.get(longPreferencesKey(key)) ?:default)
    }

}
