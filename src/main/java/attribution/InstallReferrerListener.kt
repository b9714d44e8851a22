/*
 * Handles the install referrer client's setup answer. On OK it stores the referrer and sends it
 * on, and otherwise it records the response code or the exception as lastError.
 */
package attribution

import app.filemeta.PreferenceProperty
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.bumptech.glide.c_2

/** Reads the install referrer once the Play service answers, stores it and sends it to the app server. */
internal class InstallReferrerListener(
    private val attribution: AttributionManager,
    private val client: InstallReferrerClient
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                // A null referrer becomes an empty string, so the store and send steps always get
                // a non-null value.
                val referrer = client.installReferrer.installReferrer ?: ""
                PreferenceProperty(c_2.I(""), "").set(referrer)
                attribution.send(c_2.I(""), referrer)
            } else {
                attribution.lastError = responseCode.toString()
            }
        } catch (e: Exception) {
            attribution.lastError = e.toString()
        } finally {
            // Runs on every path, including a caught exception, so the connection is closed after
            // the single answer.
            client.endConnection()
        }
    }

    override fun onInstallReferrerServiceDisconnected() = Unit
}
