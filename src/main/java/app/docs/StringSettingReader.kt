/*
 * A cold flow: each call to collect starts a new collection of prefs. Every snapshot goes to a
 * PrefStringCollector that wraps the caller's collector.
 */
package app.docs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The stored string setting, or the fallback. */
class StringSettingReader(
    private val prefs: Flow<Preferences>,
    private val key: String,
    private val fallback: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        prefs.collect(PrefStringCollector(collector, key, fallback))
    }
}
