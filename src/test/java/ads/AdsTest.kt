/*
 * Robolectric tests of the ad layer: loading and showing a format loader, the per-placement
 * request limit, click rows, revenue and impression milestones, and the limit rule itself. setUp
 * points GlobalContext at the test application and hands every registered SDK loader one config.
 * It also empties the shared sent-event log, ad cache, limit table and request store, because
 * these singletons outlive a single test. Assertions read EventSender.sent, whose entries carry
 * the event kind in second.
 */
package ads

import adevents.AdConfig2 as AdEvent
import adrequest.AdRequestConfig
import androidx.fragment.app.FragmentActivity
import app.GlobalContext
import app.adconfig.AdConfig2
import app.adlistener.NativeAdViewBinder
import app.ads.AdSdkInit
import config.AppConfig
import app.ads.adapter.AdFormatLoader
import app.model.SettingsEntry
import app.requestlimit.RequestLimit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalvifen.focus.ad.parser.requestlimitconfig.room.RequestDatabase
import common.RequestManager
import app.state.StateStore
import com.anythink.core.api.ATSDK
import com.zalvifen.focus.event.room.EventDatabase
import kotlinx.coroutines.runBlocking
import listeners.LoadCallback
import listeners.ShowCallback
import logging.AdEventLogger
import milestones.MilestoneTracker
import milestones.RevenueThresholds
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
import android.os.Looper
import plugins.PluginRegistry
import reporting.EventSender

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val entry = SettingsEntry("k", "unit", "home", "", true, "", 1)
    /**
     * Set only by the show callback's onAdClosed; the interstitial test reads it to prove the
     * close reached the caller.
     */
    private var closed = false

    private val show = object : ShowCallback {
        override fun loadAd(config: AdRequestConfig?): NativeAdViewBinder? = null
        override fun onResult(success: Boolean, message: String?) {}
        override fun onAdShowFailed(code: Int, error: String?) {}
        override fun onAdClick() {}
        override fun onAdClosed() { closed = true }
    }

    private val load = object : LoadCallback {
        override fun onComplete() {}
        override fun onStatus(isSuccess: Boolean, isMalware: Boolean, message: String?) {}
        override fun onError(error: Throwable?) {}
        override fun onFailure(failure: Throwable?) {}
    }

    @Before
    fun setUp() {
        GlobalContext.application = RuntimeEnvironment.getApplication()
        // As the start hands its config to each SDK loader (AllDocumentFocus.kt:327-329)
        val cfg = AppConfig().apply { appKey = "app"; secondaryKey = "is"; uid = "at"; key = "atk" }
        for (loader in PluginRegistry.instance.loaders) loader.init(GlobalContext.application, cfg)
        EventSender.sent.clear()
        StateStore.instance.cached.clear()
        StateStore.instance.limits.clear()
        // Also empties the request store, so requests made in an earlier test don't count against
        // a placement's limit here.
        clearRequests()
    }

    @Test
    fun sdkStartReportsStarted() {
        // Runs right after setUp's loader.init calls; checks the start flag and that the SDK was
        // given a context.
        assertTrue(AdSdkInit.started)
        assertNotNull(ATSDK.getContext())
    }

    /** The request database is built once per run (ProviderLambda.REQUEST_DATABASE); its hidden file name is the
     *  event database's too (RequestDatabase.kt:51, ProviderLambda.kt:118), so the tests give it its own. */
    private fun clearRequests() {
        RequestDatabase.databaseName = "requests"
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { (RequestDatabase.instance as RequestDatabase).clearAllTables() }
    }

    /**
     * Registers the single entry under "home", asks the store to load it, then drains the main
     * looper so the load's posted callbacks have run before the caller asserts.
     */
    private fun loadHome(activity: FragmentActivity) {
        StateStore.instance.placements["home"] = listOf(entry)
        StateStore.instance.load(activity, "home", load)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun interstitialShowsThenClosesAndTheFlowGoesOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val loader = AdFormatLoader(0)
        val tracker = AdTracker(load)
        tracker.adData = entry
        // execute is suspend, so runBlocking waits until the ad is loaded into this loader; the
        // tracker carries the entry for the load events.
        runBlocking { loader.execute(activity, entry, tracker) }
        // Shows the loaded ad through a second tracker wrapping the show callback; by the time
        // bindArgs returns, the close must already be reported, as both assertions below require.
        loader.bindArgs(activity, AdTracker(show))
        assertTrue(closed)
        assertTrue(EventSender.sent.any { it.second == AdEvent.CLOSE })
    }

    @Test
    fun placementPastItsRequestLimitIsNotLoaded() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The limits' remote-config key is never set (JsonConfigStore.java:17) and their JSON keys are hidden (:20-23,35):
        // all read as "", so the one value 1 is both the count and the minutes; the refresh puts it in force (ProviderLambda.kt:177-178)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("" to """{"":{"home":{"":1}}}"""))
        RequestManager.instance.reload()
        RequestManager.instance.restore()
        loadHome(activity)
        // With a limit of 1 request per minute, the first load finds no earlier request in the
        // window, so it is let through and an ad is cached.
        assertNotNull(StateStore.instance.getCached("home", true))
        loadHome(activity)
        // The second load falls within the same minute with one request already recorded, which
        // reaches the count of 1, so it is refused.
        assertNull(StateStore.instance.getCached("home", true))
        // Resets the defaults so the limit config doesn't carry into later tests through the
        // shared remote-config instance.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap<String, Any>())
    }

    @Test
    fun anAdClickBecomesAnEventRowThroughTheEventTracker() {
        val tracker = AdTracker(show)
        // The expected row name is the key and title joined by an underscore, so key "clicked"
        // gives "clicked_unit".
        tracker.adData = entry.copy(key = "clicked")
        tracker.reportClick()
        val db = EventDatabase.lazyInstance.value as EventDatabase
        fun count() = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM events WHERE name = ?", arrayOf("clicked_unit"))
            .use { it.moveToFirst(); it.getInt(0) }
        val deadline = System.currentTimeMillis() + 10_000
        // The row appears asynchronously, so the test polls every 50 ms for up to 10 seconds
        // before asserting.
        while (count() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(1, count())
        // Removes the row because the event database is a shared lazy instance, and a rerun would
        // otherwise count 2.
        db.openHelper.writableDatabase.execSQL("DELETE FROM events WHERE name = ?", arrayOf<Any>("clicked_unit"))
    }

    @Test
    fun requestLimitCountsOnlyRequestsWithinItsInterval() {
        val now = 10_000L
        assertTrue(RequestLimit(0, 1000L).allows(listOf(now, now), now))
        // Both requests (100 and 200 ms ago) lie inside the 1000 ms window, reaching the count of
        // 2, so the next is refused.
        assertTrue(!RequestLimit(2, 1000L).allows(listOf(now - 100, now - 200), now))
        // The request 2000 ms ago falls outside the window, leaving one counted request, below 2.
        assertTrue(RequestLimit(2, 1000L).allows(listOf(now - 2000, now - 100), now))
    }

    @Test
    fun dailyRevenueSumStopsAtItsHiddenKeys() {
        // AdTracker.kt:295-296 keep the daily sum (Float) and its day (Long) under the same hidden key ""
        AdEventLogger.tracker = MilestoneTracker(Any())
        // One threshold level at 0.5; the report below of 600_000 makes the day's sum 0.6, which
        // crosses it.
        RevenueThresholds.source.values = mapOf("1" to 0.5f)
        val tracker = AdTracker(show)
        tracker.adData = entry
        tracker.reportRevenue(0, 600_000L, "", "USD", "net")
        // the running-sum milestone and the crossed 0.5 threshold
        assertEquals(2, EventSender.sent.count { it.second == AdEvent.MILESTONE })
        try {
            tracker.reportRevenue(0, 100_000L, "", "USD", "net")
            org.junit.Assert.fail()
        } catch (e: ClassCastException) {
        }
        AdEventLogger.tracker = null
    }

    @Test
    fun aDailyThresholdAboveTheDaysSumIsNotReported() {
        AdEventLogger.tracker = MilestoneTracker(Any())
        RevenueThresholds.source.values = mapOf("1" to 0.5f, "2" to 2f)
        val tracker = AdTracker(show)
        tracker.adData = entry
        tracker.reportRevenue(0, 600_000L, "", "USD", "net")
        // the running-sum milestone and level 1 (0.5); level 2 (2.0) lies above the day's 0.6
        assertEquals(2, EventSender.sent.count { it.second == AdEvent.MILESTONE })
        AdEventLogger.tracker = null
    }

    @Test
    fun onlyTheFirstTenImpressionsOfANetworkAreMilestones() {
        AdEventLogger.tracker = MilestoneTracker(Any())
        val tracker = AdTracker(show)
        tracker.adData = entry
        val loader = AdFormatLoader(1)
        // Twelve visible reports each count as an impression, but milestones stop after the tenth:
        // 10 against 12.
        repeat(12) { tracker.trackViewVisibility(null, true, loader) }
        assertEquals(10, EventSender.sent.count { it.second == AdEvent.MILESTONE })
        assertEquals(12, EventSender.sent.count { it.second == AdEvent.IMPRESSION })
        AdEventLogger.tracker = null
    }
}
