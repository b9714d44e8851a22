package ads

import adevents.AdConfig2 as AdEvent
import adlisteners.AdListeners
import adrequest.AdRequestConfig
import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.GlobalContext
import app.adconfig.AdConfig2
import app.adlistener.NativeAdViewBinder
import app.ads.adapter.AdFormatLoader
import app.main.MainPageCallback
import app.loader2.PageLoader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fetch.ConfigFetcher
import app.model.SettingsEntry
import app.state.StateStore
import appopen.AppOpenLoadListener
import appopen.AppOpenManager
import appopen.AppOpenShowListener
import com.zalvifen.focus.R
import com.zalvifen.focus.ad.interstitial.NativeInterstitialActivity
import com.zalvifen.focus.ad.parser.requestlimitconfig.room.RequestDatabase
import com.zalvifen.focus.ui.main.MainPageAct
import kotlinx.coroutines.runBlocking
import listeners.LoadCallback
import listeners.ShowCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.requestlimit.RowRange
import plugins.PluginRegistry
import reporting.EventSender
import settings.dataStore

/** The ad jobs as the screens join them: the home banner and native, the app-open ad, the full-screen native, the request store. */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private val entry = SettingsEntry("k", "unit", "", "", true, "", 1)

    private val load = object : LoadCallback {
        override fun onComplete() {}
        override fun onStatus(isSuccess: Boolean, isMalware: Boolean, message: String?) {}
        override fun onError(error: Throwable?) {}
        override fun onFailure(failure: Throwable?) {}
    }

    @Before
    fun setUp() {
        val application = RuntimeEnvironment.getApplication()
        GlobalContext.application = application
        app.docs.SettingValue.dataStore = application.dataStore
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sd")
        val cfg = AdConfig2()
        cfg.appKey = "app"; cfg.splashId = "is"; cfg.feedId = "at"; cfg.rewardVideoId = "atk"
        for (loader in PluginRegistry.instance.loaders) loader.init(application, cfg)
        EventSender.sent.clear()
        StateStore.instance.cached.clear()
        StateStore.instance.placements.clear()
        // The request database's hidden file name is the event database's too (RequestDatabase.kt:51, ProviderLambda.kt:118)
        RequestDatabase.databaseName = "requests"
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { (RequestDatabase.instance as RequestDatabase).clearAllTables() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Loads an ad of the given loader kind for [activity] and caches it under the hidden placement name "". */
    private fun cache(activity: FragmentActivity, kind: Int): AdFormatLoader {
        val loader = AdFormatLoader(kind)
        val tracker = AdTracker(load)
        tracker.adData = entry
        runBlocking { loader.execute(activity, entry, tracker) }
        StateStore.instance.put("", loader)
        return loader
    }

    @Test
    fun homeBannerAndNativeSlotShowTheAdLoadedForTheirListeners() {
        val act = Robolectric.buildActivity(MainPageAct::class.java).setup().get()
        idle()
        val binding = MainPageAct.getBinding(act)
        // MainPageAct.kt:98-101 fetches under a hidden placement (""): PageLoader refuses a blank name, nothing shows
        assertEquals(0, binding.bannerView.childCount)
        // The app config's placements, read by ConfigFetcher under the start's fetch key (never set: AllDocumentFocus.kt:307)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("placements" to
            """{"":[{"key":"k","title":"unit","path":"","language":"","enabled":true,"token":"","version":1}]}"""))
        ConfigFetcher.instance.load("placements")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap<String, Any>())
        // The load the fetch starts, with the home's listener: the loaded ad reaches it and it shows the banner
        StateStore.instance.load(act, "", app.loader2.LoadCallback(MainPageCallback(act, 0), PageLoader.instance, "", null))
        idle()
        assertEquals("Ad", (binding.bannerView.getChildAt(0) as TextView).text)
        // On another tab, its fetch (PageCallbacks.kt:116-118) answers MainPageCallback kind 1, which shows the native slot;
        // every format token is hidden (""), so the one loader that takes "" (Pangle's banner) serves it
        binding.pager.currentItem = 1
        StateStore.instance.load(act, "", app.loader2.LoadCallback(MainPageCallback(act, 1), PageLoader.instance, "", null))
        idle()
        assertEquals("Ad", (binding.nativeLayout.container.getChildAt(0) as TextView).text)
        assertTrue(EventSender.sent.any { it.second == AdEvent.IMPRESSION })
    }

    @Test
    fun returningToTheAppShowsTheLoadedAppOpenAdThenLoadsTheNext() {
        // AppOpenManager.kt:17: the app-open placement name is hidden (""); the ad is cached under that name
        val manager = AppOpenManager.instance
        AdListeners.instance.showListener = AppOpenShowListener(manager)
        AdListeners.instance.loadListener = AppOpenLoadListener(manager)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(appopen.AppOpenLifecycleCallbacks())
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        cache(controller.get(), 0)
        StateStore.instance.placements[""] = listOf(entry)
        controller.pause().stop()
        controller.start().resume()
        // the process's return to the foreground, as ProcessLifecycleOwner reports it to the registered manager
        manager.onStart(androidx.lifecycle.ProcessLifecycleOwner.get())
        idle()
        // shown on the returning activity and closed; the close loads the next app-open ad
        assertTrue(EventSender.sent.any { it.second == AdEvent.CLOSE })
        assertTrue(!manager.isShowing)
        assertNotNull(StateStore.instance.getCached("", false))
    }

    @Test
    fun theLoadingPageBeforeADocumentShowsTheInterstitialThenOpensTheReader() {
        // The interstitial is loaded under the loading page's hidden placement name "" (LoadingViewModel.kt:28)
        cache(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), 0)
        // Mode 1 opens the reader afterwards; the start's own intent (MainViewModel.kt:82-87) puts its four extras
        // under the same hidden key "", so there the mode read at LoadingPageAct.kt:54 falls back to 3
        val intent = android.content.Intent().putExtra("", 1)
        val page = Robolectric.buildActivity(com.zalvifen.focus.ui.loading.LoadingPageAct::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15))
        assertTrue(EventSender.sent.any { it.second == AdEvent.CLOSE })
        assertEquals(com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct::class.java.name,
            shadowOf(page).nextStartedActivity?.component?.className)
    }

    @Test
    fun nativeAdOnAnActivityOpensTheFullScreenNativeInterstitial() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val loader = cache(activity, 3)
        var closed = false
        val show = object : ShowCallback {
            override fun loadAd(config: AdRequestConfig?): NativeAdViewBinder =
                NativeAdViewBinder(LayoutInflater.from(activity).inflate(R.layout.ad_native_default, null))
            override fun onResult(success: Boolean, message: String?) {}
            override fun onAdShowFailed(code: Int, error: String?) {}
            override fun onAdClick() {}
            override fun onAdClosed() { closed = true }
        }
        loader.bindArgs(activity, AdTracker(show))
        val intent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NativeInterstitialActivity.LAUNCH_REQUEST_CODE, intent.requestCode)
        val full = Robolectric.buildActivity(NativeInterstitialActivity::class.java, intent.intent).setup()
        val root = full.get().findViewById<ViewGroup>(android.R.id.content)
        assertNotNull(root.findViewById<TextView>(R.id.text_ad_label))
        assertTrue(EventSender.sent.any { it.second == AdEvent.IMPRESSION })
        full.pause().stop().destroy()
        assertTrue(closed)
    }

    @Test
    fun fullScreenNativeWithoutAPendingAdFinishesAtOnce() {
        val activity = Robolectric.buildActivity(NativeInterstitialActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun requestDatabaseKeepsRequestTimesAndReturnsThoseWithinTheInterval() = runBlocking {
        // In memory: the file name is packageName + a hidden suffix (RequestDatabase.kt:51), the same file as the event and config databases
        val db = androidx.room.Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RequestDatabase::class.java).build()
        val now = System.currentTimeMillis()
        db.insertRequest(RowRange().apply { start = now - 100; end = now })
        db.insertAll(listOf(RowRange().apply { start = now - 60_000; end = now - 59_000 }))
        // Room refuses queries on the main thread: the read runs on the IO dispatcher
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            assertEquals(1, db.getRequestsSince(10_000L)!!.size)
            assertEquals(2, db.getRequestsSince(120_000L)!!.size)
        }
        db.close()
    }
}
