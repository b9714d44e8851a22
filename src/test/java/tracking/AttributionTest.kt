/*
 * Tests the install-referrer attribution path under Robolectric. The first test runs the
 * initializer, where no referrer service answers, and checks that the answer is kept on the shared
 * AttributionManager as its last error and that no referrer is stored. The second skips the
 * service by handing InstallReferrerListener a client object that returns a fixed referrer. It
 * then checks that the referrer is stored, that the client is ended, and that two rows reach the
 * Room events table. setUp must run first, because the code under test reads the global
 * application and the settings data store.
 */
package tracking

import android.os.Bundle
import app.GlobalContext
import app.ads2.DeviceInfo
import app.docs.SettingValue
import app.tracking.AnalyticsInitializer
import attribution.AttributionManager
import attribution.InstallReferrerListener
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.zalvifen.focus.event.room.EventDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.dataStore

/** The install-referrer attribution job: AnalyticsInitializer -> InstallReferrerListener -> AttributionManager. */
@RunWith(RobolectricTestRunner::class)
class AttributionTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.application = app
        // SettingValue reads and writes through this static data store, so it has to point at the
        // application's store before a referrer can be stored or checked.
        SettingValue.dataStore = app.dataStore
    }

    @Test
    fun withoutThePlayStoreTheReferrerServiceAnswerIsKeptAsTheLastError() {
        // lastError lives on a singleton that outlives each test, so it is cleared first to make
        // the assertion see only this run's value.
        AttributionManager.instance.lastError = ""
        AnalyticsInitializer.initAnalytics(RuntimeEnvironment.getApplication())
        // The response constant is an Int, so it is compared in its String form, the form
        // lastError holds.
        assertEquals(InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED.toString(), AttributionManager.instance.lastError)
        assertFalse(AnalyticsInitializer.hasStoredReferrer())
    }

    @Test
    fun aReferrerFromThePlayStoreIsStoredAndSentAndAnUnreachableServerIsRecordedAsTwoEvents() {
        // The start sets these two before its stop (AllDocumentFocus.kt:349-351); under the plain Application the test gives them.
        DeviceInfo.instance.sessionToken = "session"
        DeviceInfo.instance.encryptionKey = "devicekey"
        // The cast reaches the Room database behind the lazy value, so the test can run raw SQL
        // through its open helper.
        val db = EventDatabase.lazyInstance.value as EventDatabase
        // Other tests may leave rows with this name, so the test counts them before and after and
        // compares the growth, never an absolute number.
        fun count(): Int = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM events WHERE name = ?", arrayOf("")).use {
            it.moveToFirst(); it.getInt(0)
        }
        val before = count()
        var ended = false
        // The client never connects to anything: it reports ready, ignores startConnection and
        // returns a bundle holding one referrer string; endConnection only sets a flag that shows
        // the listener let the client go.
        val client = object : InstallReferrerClient() {
            override fun isReady() = true
            override fun startConnection(listener: InstallReferrerStateListener) = Unit
            override fun endConnection() { ended = true }
            override fun getInstallReferrer() = ReferrerDetails(Bundle().apply { putString("install_referrer", "utm_source=test") })
        }
        InstallReferrerListener(AttributionManager.instance, client)
            .onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)
        assertTrue(AnalyticsInitializer.hasStoredReferrer())
        assertTrue(ended)
        // The server address is hidden (""), so the post fails: the result event and the failure event are logged.
        val deadline = System.currentTimeMillis() + 10_000
        // The events are written away from the test thread, so this loop polls every 50 ms for up
        // to 10 seconds; on timeout the next assertion fails and reports the real count.
        while (count() < before + 2 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(before + 2, count())
        // Removing the rows keeps later counts on this table starting from their own baseline.
        db.openHelper.writableDatabase.execSQL("DELETE FROM events WHERE name = ?", arrayOf<Any>(""))
    }
}
