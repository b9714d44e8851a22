// Stand-in for the Singular SDK's internals (Singular, SingularConfig, SingularLog; not served): no network.
package tracking

import android.content.Context
import android.net.Uri
import handlers.SdkCallback
import trackingcore.TrackingInstance

/** The SDK's configuration. */
class TrackingConfig(val apiKey: String, val secret: String) {
    var linkHandler: SdkCallback? = null
    var fallbackHandler: androidx.recyclerview.widget.d_2? = null
    var linkCallback: SdkCallback? = null
    var shortLinkTimeoutSec: Long = 0L
    var openUri: Uri? = null
    var isOpenedWithDeepLink: Boolean = false
    var loggingEnabled: Boolean = false
    var logLevel: Int = 0
    val extras: Map<String, Any?> = HashMap()
}

/** The SDK's log: logs nothing. */
class TrackingLog {
    fun critical(message: String) {}

    fun error(message: String) {}
}

/** The SDK's static state. */
object TrackingSdk {
    val log = TrackingLog()
    var wasInitialized: Boolean = false
    var instance: TrackingInstance? = null
    var context: Context? = null
    var extras: Map<String, Any?>? = null
}
