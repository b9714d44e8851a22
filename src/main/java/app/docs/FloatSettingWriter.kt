/*
 * Each Preferences snapshot becomes exactly one emission: the float stored under key, or the
 * fallback when that key is absent. The preference key object is rebuilt for each snapshot.
 */
package app.docs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The stored float setting, or the fallback. */
class FloatSettingWriter(
    private val prefs: Flow<Preferences>,
    private val key: String,
    private val fallback: Float,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        prefs.collect({ collector.emit(it[floatPreferencesKey(key)] ?: fallback) })
    }
}
