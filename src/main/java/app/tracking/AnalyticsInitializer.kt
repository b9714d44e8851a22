/*
 * Starts attribution and install-referrer tracking and offers event helpers. Every stored value is
 * read through FileMetaQueries, either directly or as a delegated property.
 */
package app.tracking

import adconfig.AdConfig2
import android.app.Application
import app.ads2.AdIdFetcher
import app.ads2.AdStateHolder
import app.ads2.EventTracker
import app.filemeta.PreferenceProperty as FileMetaQueries
import attribution.AttributionManager
import attribution.InstallReferrerListener
import com.android.installreferrer.api.InstallReferrerClient
import com.bumptech.glide.c_2
import kotlinx.coroutines.launch
import payload.EventPayload

object AnalyticsInitializer {

    fun hasStoredReferrer(): Boolean {
        val referrerFlag: String by FileMetaQueries(
            c_2.I(""),
            ""
        )
        // A stored referrer counts only when it contains a non-whitespace character.
        return !referrerFlag.isBlank()
    }

    fun launchWithDefaults(
        event: String,
        adId: AdConfig2? = AdConfig2.DEFAULT,
        params: LinkedHashMap<String, Any?>? = null,
        constants: LinkedHashMap<String, Any?>? = null,
        data: EventPayload? = null
    ) {
        // An explicit null adId falls back to AdConfig2.DEFAULT, and the flag passed on is always
        // false.
        EventTracker.instance.launchEvent(event, adId ?: AdConfig2.DEFAULT, false, params, constants, data)
    }

    fun initAnalytics(application: Application) {
        val displayer: AdStateHolder = AdStateHolder.instance

        val adIdPref = FileMetaQueries(c_2.I(""), "")

        // A non-blank stored ad id starts attribution at once; otherwise AdIdFetcher runs as a
        // coroutine in AdStateHolder's scope and is given that preference.
        if (!(adIdPref.getValue() as String).isBlank()) {
            AttributionManager.instance.start()
        } else {
            displayer.scope.launch(block = AdIdFetcher(application, adIdPref, null))
        }

        val attribution: AttributionManager = AttributionManager.instance
        val flagCheck: Boolean by FileMetaQueries(
            String.format(c_2.I(""), c_2.I("")),
            false
        )
        // The install-referrer connection is opened only while this stored flag is false; its
        // listener receives both the attribution manager and the client.
        if (!flagCheck) {
            val referrerClient: InstallReferrerClient =
                InstallReferrerClient.newBuilder(application).build()
            referrerClient.startConnection(
                InstallReferrerListener(
                    attribution,
                    referrerClient
                )
            )
        }

        val resendFlag: Boolean by FileMetaQueries(
            String.format(c_2.I(""), c_2.I("")),
            false
        )
        // The stored referrer is sent only when this second flag is false and the referrer is
        // non-blank.
        if (!resendFlag) {
            val referrerFlag: String by FileMetaQueries(
                c_2.I(""),
                ""
            )
            if (!referrerFlag.isBlank()) {
                attribution.send(c_2.I(""), referrerFlag)
            }
        }
    }
}
