package options

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters

/** UMP ConsentRequestParameters.Builder under the app's name; [debugSettings] is handed on to it. */
class ConsentRequestOptions(@Suppress("UNUSED_PARAMETER") flags: Int) {
    val builder = ConsentRequestParameters.Builder()

    var debugSettings: ConsentDebugSettings? = null
        set(value) {
            field = value
            builder.setConsentDebugSettings(value)
        }
}
