/*
 * A cold flow: each call to collect starts a new collection of prefs. Every Preferences snapshot
 * goes to a DoubleSettingFlow that wraps the caller's collector.
 */
package app.docs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The stored double setting, or the fallback. */
class DoubleSettingWriter(
    private val prefs: Flow<Preferences>,
    private val key: String,
    private val fallback: Double,
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        prefs.collect(DoubleSettingFlow(collector, key, fallback))
    }
}
