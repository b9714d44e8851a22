/*
 * Implements AdLoader on top of the PAG SDK: init stores the config and starts the SDK, and the
 * interstitial, rewarded and banner methods check the entry's token before handing the request to
 * an AdFormatLoader built with 1, 2 or 3. Splash and native requests are never served and throw
 * NOT_SUPPORTED. init must run before the interstitial, rewarded or banner methods, since they
 * read the lateinit config and would otherwise throw UninitializedPropertyAccessException.
 */
package app.ads

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.c_2
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import app.adlistener.AdLoader
import app.ads.adapter.AdFormatLoader
import app.model.SettingsEntry
import app.adconfig.AdConfig2
import errors.EnumNameException
import codes.ErrorCode
import app.state.AdSession
import ads.AdTracker

class AdSdkProvider : AdLoader() {

    lateinit var config: AdConfig2

    override fun init(application: Application, cfg: AdConfig2) {
        // Stored before the blank-key check, so the load methods can still read the debug flag
        // when SDK setup is skipped.
        this.config = cfg
        if (cfg.appKey.isBlank()) {
            return
        }
        // With cfg.debug set, the app id comes from c_2.I instead of cfg.appKey.
        val appId = if (cfg.debug) c_2.I("") else cfg.appKey
        val initBuilder = PAGConfig.Builder()
            .appId(appId)
            .supportMultiProcess(false)
            .useTextureView(true)
            .build()
        PAGSdk.init(application, initBuilder, AdSdkInit())
    }

    override fun loadInterstitial(
        host: FragmentActivity,
        entry: SettingsEntry,
        tracker: AdTracker,
        tag: AdSession
    ): Any {
        // In debug mode the entry's title is overwritten before loading.
        if (config.debug) {
            entry.title = c_2.I("")
        }
        // Any token other than the single accepted value is rejected before a loader is created.
        if (entry.token != c_2.I("")) {
            throw EnumNameException(ErrorCode.NOT_SUPPORTED)
        }
        val loader = AdFormatLoader(1)
        return loader.load(host, entry, tracker, tag)
    }

    override fun loadRewardedVideo(
        host: FragmentActivity,
        entry: SettingsEntry,
        tracker: AdTracker,
        tag: AdSession
    ): Any {
        if (config.debug) {
            entry.title = c_2.I("")
        }
        if (entry.token != c_2.I("")) {
            throw EnumNameException(ErrorCode.NOT_SUPPORTED)
        }
        val loader = AdFormatLoader(2)
        return loader.load(host, entry, tracker, tag)
    }

    override fun loadBanner(
        host: FragmentActivity,
        entry: SettingsEntry,
        tracker: AdTracker,
        tag: AdSession
    ): Any {
        if (config.debug) {
            entry.title = c_2.I("")
        }
        // Banners accept either of two token values.
        if (entry.token != c_2.I("") && entry.token != c_2.I("")) {
            throw EnumNameException(ErrorCode.NOT_SUPPORTED)
        }
        val loader = AdFormatLoader(3)
        return loader.load(host, entry, tracker, tag)
    }

    override fun loadSplash(
        host: FragmentActivity,
        entry: SettingsEntry,
        tracker: AdTracker,
        tag: AdSession
    ): Any {
        throw EnumNameException(ErrorCode.NOT_SUPPORTED)
    }

    override fun loadNativeAd(
        host: FragmentActivity,
        entry: SettingsEntry,
        tracker: AdTracker,
        tag: AdSession
    ): Any {
        throw EnumNameException(ErrorCode.NOT_SUPPORTED)
    }
}
