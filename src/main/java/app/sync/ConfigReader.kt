/*
 * Reads a stored preference, named by a RequestKey, as an Int.
 */
package app.sync

import app.config.Syncable
import source.ConfigSource
import app.filemeta.PreferenceProperty as FileMetaQueries

class ConfigReader(val source: ConfigSource) : Syncable {

    companion object {
        fun readValue(key: RequestKey): Int {
            var prefs = FileMetaQueries(key.key, 0)
            // A stored Number of any kind is truncated, so 2.9 yields 2.
            val value = (prefs.read() as Number).toInt()
            return value
        }
    }

}
