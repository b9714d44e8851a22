package app.adlistener

import ads.AdTracker
import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.adconfig.AdConfig2
import app.model.SettingsEntry
import app.state.AdSession
import config.AppConfig
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** One ad SDK: starts it and loads its formats (slot 1 banner, 2 interstitial, 3 native) as the session's continuation. */
abstract class AdLoader {
    abstract fun init(application: Application, cfg: AdConfig2)

    /** Starts the SDK with the app's config: Pangle's app key, ironSource's app key, AnyThink's app id and key, the debug switch. */
    fun init(application: Application, config: AppConfig) {
        val cfg = AdConfig2()
        cfg.appId = config.appId
        cfg.appKey = config.appKey
        cfg.splashId = config.secondaryKey
        cfg.feedId = config.uid
        cfg.rewardVideoId = config.key
        cfg.debug = config.debugIsOn
        init(application, cfg)
    }

    abstract fun loadInterstitial(host: FragmentActivity, entry: SettingsEntry, tracker: AdTracker, tag: AdSession): Any?

    abstract fun loadRewardedVideo(host: FragmentActivity, entry: SettingsEntry, tracker: AdTracker, tag: AdSession): Any?

    abstract fun loadBanner(host: FragmentActivity, entry: SettingsEntry, tracker: AdTracker, tag: AdSession): Any?

    abstract fun loadSplash(host: FragmentActivity, entry: SettingsEntry, tracker: AdTracker, tag: AdSession): Any?

    abstract fun loadNativeAd(host: FragmentActivity, entry: SettingsEntry, tracker: AdTracker, tag: AdSession): Any?

    /** BaseLoader.execute run with the session as its continuation. */
    fun BaseLoader.execute(activity: FragmentActivity, entry: SettingsEntry, tracker: AdTracker, session: AdSession): Any {
        val block: suspend () -> Any? = { execute(activity, entry, tracker) }
        return block.startCoroutineUninterceptedOrReturn(session) as Any
    }

    /** The same as execute. */
    fun BaseLoader.load(activity: FragmentActivity, entry: SettingsEntry, tracker: AdTracker, session: AdSession): Any =
        execute(activity, entry, tracker, session)
}
