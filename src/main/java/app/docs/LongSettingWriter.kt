/*
 * A cold flow: each call to collect starts a new collection of prefs. Every snapshot goes to a
 * PrefLongCollector that wraps the caller's collector.
 */
package app.docs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The stored long setting, or the fallback. */
class LongSettingWriter(
    private val prefs: Flow<Preferences>,
    private val key: String,
    private val fallback: Long,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        prefs.collect(PrefLongCollector(collector, key, fallback))
    }
}
