/*
 * Each Preferences snapshot becomes exactly one emission: the int under key, or the fallback. For
 * example, with no entry stored and a fallback of 0, collectors see 0.
 */
package app.docs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The stored int setting, or the fallback. */
class IntSettingWriter(
    private val prefs: Flow<Preferences>,
    private val key: String,
    private val fallback: Int,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        prefs.collect({ collector.emit(it[intPreferencesKey(key)] ?: fallback) })
    }
}
