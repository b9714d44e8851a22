/*
 * Maps each Preferences snapshot from upstream to the Boolean stored under name, and emits
 * fallback when that key is absent; a non-Preferences value makes the cast throw.
 */
package app.docs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanSettingFlow(
    val collector: FlowCollector<Boolean>,
    val name: String,
    val fallback: Boolean,
) : FlowCollector<Any?> {

    override suspend fun emit(prefs: Any?) {
        val p = prefs as Preferences
        val stored = p[booleanPreferencesKey(name)]
        collector.emit(stored ?: fallback)
    }
}
