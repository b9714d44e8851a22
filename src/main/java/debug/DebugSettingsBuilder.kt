package debug

import android.content.Context
import com.google.android.ump.ConsentDebugSettings

/** UMP ConsentDebugSettings.Builder under the app's name: debug geography and test device hashes. */
class DebugSettingsBuilder(context: Context) {
    private val builder = ConsentDebugSettings.Builder(context)
    var geography: Int = 0
    val deviceHashes: MutableList<String> = ArrayList()

    fun build(): ConsentDebugSettings {
        builder.setDebugGeography(geography)
        for (hash in deviceHashes) {
            builder.addTestDeviceHashedId(hash)
        }
        return builder.build()
    }
}
