/*
 * A cold flow: each call to collect starts a new collection of prefs. Every Preferences snapshot
 * goes to a BooleanSettingFlow that wraps the caller's collector.
 */
package app.docs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The stored boolean setting, or the fallback. */
class BooleanSettingWriter(
    private val prefs: Flow<Preferences>,
    private val key: String,
    private val fallback: Boolean,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        prefs.collect(BooleanSettingFlow(collector, key, fallback))
    }
}
