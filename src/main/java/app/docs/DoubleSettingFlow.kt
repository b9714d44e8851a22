/*
 * Maps each Preferences snapshot from upstream to the Double stored under key, and sends fallback
 * downstream when the key is absent; a non-Preferences value makes the cast throw.
 */
package app.docs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoubleSettingFlow(
    private val sink: FlowCollector<Double>,
    private val key: String,
    private val fallback: Double,
) : FlowCollector<Any?> {

    override suspend fun emit(prefs: Any?) {
        val store = prefs as Preferences
        val entry = store[doublePreferencesKey(key)]
        sink.emit(entry ?: fallback)
    }
}
