/*
 * Exposes stored values for one settings entry, each held by a delegate whose key is formatted
 * from the entry path, plus the quota policy for that entry.
 */
package app.config2

import app.model.SettingsEntry
import app.policy.AdPolicy
import app.filemeta.PreferenceProperty as Preference
import app.requestlimit.AdTimestamp
import com.bumptech.glide.c_2.I

class StoragePaths(entry: SettingsEntry) {
    var rootDir by AdTimestamp(I("").format(entry.path), 0L)
    var cacheDir by Preference(I("").format(entry.path), 0)
    var tempDir by Preference(I("").format(entry.path), 0)
    var dataDir by Preference(I("").format(entry.path), 0)
    var logDir by Preference(I("").format(entry.path), 0)
    /**
     * When the default store has no entry for this path, the quota is an AdPolicy of four zeros.
     */
    val quota = JsonConfigStore.defaultInstance.entries[entry.path] ?: AdPolicy(0, 0, 0, 0)
}
