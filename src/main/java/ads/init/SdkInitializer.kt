/*
 * Connects the app's AdLoader contract to one of two mediation SDKs, chosen by the kind passed to
 * the constructor: 0 selects IronSource and any other value selects AnyThink's ATSDK. init reads
 * the ids and the debug flag from AdConfig2. Each load method compares the SettingsEntry token
 * with a value from c_2.I and passes activity, entry, tracker and session to a loader built with a
 * per-SDK integer. A token that does not match, and every splash or native request, throws
 * EnumNameException with ErrorCode.UNSUPPORTED.
 */
package ads.init

import android.app.Application
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.adconfig.AdConfig2
import app.adlistener.AdLoader
import app.ads.adapter.AdFormatLoader
import app.ads.adapter.AdapterLoader
import app.ads.adapter.FallbackLoader
import app.state.AdSession
import app.model.SettingsEntry
import ads.AdTracker
import com.anythink.core.api.ATSDK
import com.bumptech.glide.c_2
import com.ironsource.mediationsdk.IronSource
import errors.EnumNameException
import codes.ErrorCode
import strings.StringUtils

// kind 0 drives IronSource, any other value drives AnyThink (ATSDK).
class SdkInitializer(
    private val kind: Int,
) : AdLoader() {

    override fun init(application: Application, config: AdConfig2) {
        when (kind) {
            0 -> {
                // Without a splashId, IronSource is never initialised, and the debug flag is
                // ignored because this return comes before setAdaptersDebug.
                if (StringUtils.isBlank(config.splashId)) return

                if (config.debug) {
                    IronSource.setAdaptersDebug(true)
                }

                IronSource.init(application, config.splashId)
            }
            else -> {
                // Unlike the IronSource branch, debug settings are applied before the id check.
                // With debug on and blank ids, ATSDK network logging is still enabled even though
                // init is skipped.
                if (config.debug) {
                    ATSDK.setNetworkLogDebug(true)
                    // The second argument is a secure-settings string, looked up through the
                    // content resolver with a key from c_2.I. The third argument is null.
                    ATSDK.setDebuggerConfig(
                        application,
                        Settings.Secure.getString(
                            application.contentResolver,
                            c_2.I(""),
                        ),
                        null,
                    )
                }

                // Both ids must be non-blank. If either is blank, the method returns quietly
                // without calling ATSDK.init and reports no error.
                if (StringUtils.isBlank(config.feedId) || StringUtils.isBlank(config.rewardVideoId)) {
                    return
                }

                ATSDK.init(application, config.feedId, config.rewardVideoId)
            }
        }
    }

    override fun loadInterstitial(
        activity: FragmentActivity,
        entry: SettingsEntry,
        adTracker: AdTracker,
        adSession: AdSession,
    ): Any {
        return when (kind) {
            0 -> {
                // Each SDK accepts one interstitial token, and both use the same AdapterLoader
                // class: 0 for IronSource, 1 for AnyThink.
                when (entry.token) {
                    c_2.I("") -> AdapterLoader(0).execute(activity, entry, adTracker, adSession)
                    else -> throw EnumNameException(ErrorCode.UNSUPPORTED)
                }
            }
            else -> {
                when (entry.token) {
                    c_2.I("") -> AdapterLoader(1).execute(activity, entry, adTracker, adSession)
                    else -> throw EnumNameException(ErrorCode.UNSUPPORTED)
                }
            }
        }
    }

    override fun loadRewardedVideo(
        activity: FragmentActivity,
        entry: SettingsEntry,
        adTracker: AdTracker,
        adSession: AdSession,
    ): Any {
        return when (kind) {
            0 -> {
                // Rewarded video uses a different loader class per SDK: AdFormatLoader(0) under
                // IronSource and AdapterLoader(2) under AnyThink.
                when (entry.token) {
                    c_2.I("") -> AdFormatLoader(0).execute(activity, entry, adTracker, adSession)
                    else -> throw EnumNameException(ErrorCode.UNSUPPORTED)
                }
            }
            else -> {
                when (entry.token) {
                    c_2.I("") -> AdapterLoader(2).execute(activity, entry, adTracker, adSession)
                    else -> throw EnumNameException(ErrorCode.UNSUPPORTED)
                }
            }
        }
    }

    override fun loadBanner(
        activity: FragmentActivity,
        entry: SettingsEntry,
        adTracker: AdTracker,
        adSession: AdSession,
    ): Any? {
        // Banner is the only load method typed Any?. Under IronSource its tokens go to
        // FallbackLoader, and under AnyThink to AdFormatLoader(4).
        return when (kind) {
            0 -> {
                when (entry.token) {
                    c_2.I(""),
                    c_2.I(""),
                        -> FallbackLoader().execute(activity, entry, adTracker, adSession)
                    else -> throw EnumNameException(ErrorCode.UNSUPPORTED)
                }
            }
            else -> {
                when (entry.token) {
                    c_2.I(""),
                    c_2.I(""),
                        -> AdFormatLoader(4).execute(activity, entry, adTracker, adSession)
                    else -> throw EnumNameException(ErrorCode.UNSUPPORTED)
                }
            }
        }
    }

    override fun loadSplash(
        activity: FragmentActivity,
        entry: SettingsEntry,
        adTracker: AdTracker,
        adSession: AdSession,
    ): Any {
        // Splash throws UNSUPPORTED in both branches, whatever the entry.
        return when (kind) {
            0 -> throw EnumNameException(ErrorCode.UNSUPPORTED)
            else -> throw EnumNameException(ErrorCode.UNSUPPORTED)
        }
    }

    override fun loadNativeAd(
        activity: FragmentActivity,
        entry: SettingsEntry,
        adTracker: AdTracker,
        adSession: AdSession,
    ): Any {
        return when (kind) {
            0 -> throw EnumNameException(ErrorCode.UNSUPPORTED)
            else -> throw EnumNameException(ErrorCode.UNSUPPORTED)
        }
    }
}
