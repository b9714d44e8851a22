/*
 * Tests DocumentPopupStrategy against the shared popup config. buildPopup must pick a category
 * whose hour window contains the current hour and return its labels. checkAvailable must refuse in
 * the foreground, in landscape, or when popups are off. Config fields are written by reflection
 * through set, so tests can replace the categories, the enabled flag and the daily limit. setUp
 * enables popups with no daily limit, and tearDown copies back the values of a fresh Config.Popup.
 */
package app.popup

import android.content.res.Configuration
import app.GlobalContext
import app.receiver.ToolbarLabels
import com.zalvifen.focus.R
import com.zalvifen.focus.core.AllDocumentFocus
import config2.Config
import config2.RetryPolicy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PopupRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val popup get() = Config.instance.settings.popup
    /**
     * Current hour, 0 to 23, read once per instance; the windows below are offsets of it. For
     * example, hour 14 gives windows 14..15 and 15..15.
     */
    private val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    /** Sets a config field whatever its Kotlin form (var or val): the test's one stand-in step. */
    private fun set(target: Any, name: String, value: Any?) =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)

    // mask 31: every field given; retryCount 0 = no per-category quota
    private fun category(from: Int, to: Int, retryCount: Int = 0, enabled: Boolean = true) =
        RetryPolicy(31, retryCount, enabled, from, to, 120L)

    /**
     * linkedMapOf keeps the pairs in the order given, so tests control which category comes first.
     */
    private fun build(vararg categories: Pair<Int, RetryPolicy>): Any? = runBlocking {
        set(popup, "categories", linkedMapOf(*categories))
        DocumentPopupStrategy().buildPopup(app)
    }

    @Before
    fun setUp() {
        GlobalContext.application = app
        // checkAvailable refuses while sdkReady is true, as the last test shows, so every test
        // starts with it false.
        AllDocumentFocus.sdkReady = false
        set(popup, "enabled", true)
        set(popup, "dailyLimit", 0)
    }

    /** Puts the built-in values back: the config is one object for every test class in this sandbox. */
    @After
    fun tearDown() = Config.Popup().let { builtIn ->
        listOf("enabled", "dailyLimit", "categories").forEach { set(popup, it, builtIn.javaClass.getDeclaredField(it).get(builtIn)) }
    }

    @Test
    fun aCategoryInsideItsHourWindowGivesItsPopupOthersAreSkipped() {
        // Category 2's window 15..15 (at hour 14) excludes now, while category 1's 14..15 contains
        // it, so category 1 wins even though it is listed second.
        val labels = build(2 to category(hour + 1, hour + 1), 1 to category(hour, hour + 1)) as ToolbarLabels
        assertEquals(1, labels.category)
        assertEquals(0, labels.isSuccess)
        assertEquals(app.getString(R.string.popup_title_1a), labels.title)
        assertEquals(app.getString(R.string.popup_body_1a), labels.body)
    }

    @Test
    fun noCategoryInItsWindowOrEnabledRefusesThePopup() {
        // Refused when the only category's window misses the current hour, and also when the
        // window matches but the category is disabled.
        assertThrows(Exception::class.java) { build(1 to category(hour + 1, hour + 1)) }
        assertThrows(Exception::class.java) { build(1 to category(hour, hour + 1, enabled = false)) }
    }

    @Test
    fun aWindowMayWrapPastMidnight() {
        // A window whose end is below its start wraps past midnight. At hour 14 it is 14..0; at
        // hour 0 the window 23..1 still contains 0.
        val (from, to) = if (hour == 0) 23 to 1 else hour to 0
        assertEquals(1, (build(1 to category(from, to)) as ToolbarLabels).category)
    }

    /** Today's counts are read with hidden SQL (PushDataDao.countRecords/countInRange): the failed query counts 0, so quotas pass. */
    @Test
    fun quotasReadZeroUnderTheHiddenQueries() {
        // retryCount 1 sets a per-category quota of one; with today's count read as 0, the
        // category is still under quota.
        assertEquals(1, (build(1 to category(hour, hour + 1, retryCount = 1)) as ToolbarLabels).category)
        set(popup, "dailyLimit", 1)
        assertEquals(Unit, runBlocking { DocumentPopupStrategy().checkAvailable(app) })
    }

    @Test
    fun checkAvailableRefusesInTheForegroundInLandscapeAndWhenSwitchedOff() {
        val strategy = DocumentPopupStrategy()
        fun check() = runBlocking { strategy.checkAvailable(app) }
        assertEquals(Unit, check())
        // Each condition is set, checked and undone before the next, so every refusal has a single
        // cause.
        AllDocumentFocus.sdkReady = true
        assertThrows(Exception::class.java) { check() }
        AllDocumentFocus.sdkReady = false
        // Orientation is changed directly on the application's configuration object that the
        // strategy reads.
        app.resources.configuration.orientation = Configuration.ORIENTATION_LANDSCAPE
        assertThrows(Exception::class.java) { check() }
        app.resources.configuration.orientation = Configuration.ORIENTATION_PORTRAIT
        set(popup, "enabled", false)
        assertThrows(Exception::class.java) { check() }
    }
}
