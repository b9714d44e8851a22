package tracking

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.f_2
import app.GlobalContext
import app.ads2.EventTracker
import app.config.ConfigGate
import app.consent.ConsentDismissListener
import app.consent.SessionTrackAction
import app.consent.StartTimestamp
import app.data.ResourceHolder
import app.lambda.ViewModelStoreProvider
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalvifen.focus.event.room.EventDatabase
import config.SettingKey
import m4.AdConfig2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.RemoteFlag
import java.util.concurrent.TimeUnit

/** Records the events handed to the Firebase Analytics stand-in. */
@org.robolectric.annotation.Implements(com.google.firebase.analytics.FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    @org.robolectric.annotation.Implementation
    fun logEvent(name: String, params: Bundle?) {
        logged.add(name to params)
    }

    companion object {
        val logged = ArrayList<Pair<String, Bundle?>>()
    }
}

/** The tracking jobs: the consent outcome events, remote-config defaults and fetch cooldown. */
@RunWith(RobolectricTestRunner::class)
class TrackingJobsTest {
    private lateinit var db: EventDatabase

    @Before
    fun setUp() {
        GlobalContext.application = RuntimeEnvironment.getApplication()
        db = EventDatabase.lazyInstance.value as EventDatabase
    }

    private fun count(name: String): Int =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM events WHERE name = ?", arrayOf(name)).use {
            it.moveToFirst(); it.getInt(0)
        }

    private fun awaitCount(name: String, expected: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (count(name) < expected && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(expected, count(name))
    }

    @Test
    @org.robolectric.annotation.Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
    fun aLoggedEventReachesTheEventDatabaseAndTheAnalyticsStandIn() {
        ShadowFirebaseAnalytics.logged.clear()
        EventTracker.INSTANCE.logEvent("doc_shared", AdConfig2.DEFAULT, linkedMapOf<String, Any?>("type" to "pdf"))
        awaitCount("doc_shared", 1)
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowFirebaseAnalytics.logged.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("doc_shared", ShadowFirebaseAnalytics.logged.single().first)
        assertEquals("pdf", ShadowFirebaseAnalytics.logged.single().second!!.getString("type"))
        db.openHelper.writableDatabase.execSQL("DELETE FROM events WHERE name = ?", arrayOf<Any>("doc_shared"))
    }

    @Test
    fun consentInfoUpdateAndFormDismissLogTheirOutcomeEvents() {
        val before = count("")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val holder = ResourceHolder(8, 0)
        holder.secondary = SessionTrackAction(false, StartTimestamp(), ViewModelStoreProvider(null, 0))
        // Info updated, then the UMP stand-in dismisses the form: info event, dismiss event and the timed accept event
        f_2(2, holder, activity).onConsentInfoUpdateSuccess()
        shadowOf(android.os.Looper.getMainLooper()).idle() // the stand-in answers on a later main-loop turn
        awaitCount("", before + 3)
        // A form error is logged with its message and code, then the timed accept event
        ConsentDismissListener(holder).onConsentFormDismissed(FormError(3, "no form"))
        awaitCount("", before + 5)
        db.openHelper.writableDatabase.execSQL("DELETE FROM events WHERE name = ?", arrayOf<Any>(""))
    }

    @Test
    fun remoteConfigDefaultsFromTheManifestMetaDataAreReadBack() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
        info.metaData = Bundle().apply { putString("ad_interval", "30") }
        // As the start sets them (AllDocumentFocus.kt:282-284)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(com.zalvifen.focus.core.a0_2.c(app))
        assertEquals("30", RemoteFlag.getConfigValue("ad_interval"))
        assertEquals("", RemoteFlag.getConfigValue("missing"))
    }

    @Test
    fun theFetchCooldownRefusesAFetchWithinFifteenMinutesOfTheLastOne() {
        // The fetch time is kept under a hidden key (""), as the fetch's success handler writes it (MultiCaseLambda.kt:134)
        val stamp = SettingKey("", 0L)
        ConfigGate.checkCooldown(true)
        val recent = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(14)
        stamp.write(recent)
        assertThrows(Exception::class.java) { ConfigGate.checkCooldown(true) }
        // requestConfig swallows the refusal: no fetch runs, so its handler does not store a new fetch time
        ConfigGate.instance.requestConfig(true)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(recent, stamp.read())
        ConfigGate.checkCooldown(false)
        stamp.write(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(16))
        ConfigGate.checkCooldown(true)
    }
}
