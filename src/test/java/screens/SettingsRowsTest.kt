package screens

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.GlobalContext
import app.docs.SettingValue
import app.files.dialog.ConfirmDialog
import app.files.dialog.RatingBarFragment
import app.settingitem.SettingItem
import app.settingitem.SettingType
import bindings.SettingsBinding
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.ui.app.feedback.FeedbackPageAct
import com.zalvifen.focus.ui.app.settings.AppSettingsPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import org.junit.Assert.assertThrows

/** The settings rows: the dark-mode switch is kept when the screen opens again; each other row starts what it names. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        GlobalContext.application = app
        SettingValue.dataStore = PreferenceDataStoreFactory.create { File(app.filesDir, "settings.preferences_pb") }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun open() = Robolectric.buildActivity(AppSettingsPageAct::class.java).setup().get()

    private fun row(page: AppSettingsPageAct, type: SettingType): RecyclerView.ViewHolder {
        val recycler = page.binding<SettingsBinding>().recycler
        val position = page.adapter!!.items.indexOfFirst { (it as SettingItem).type == type }
        recycler.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return recycler.findViewHolderForAdapterPosition(position)!!
    }

    private fun click(page: AppSettingsPageAct, type: SettingType) {
        row(page, type).itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun switchOn(page: AppSettingsPageAct) =
        row(page, SettingType.DARK_MODE).itemView.findViewById<android.view.View>(2131297192).isSelected

    @Test
    fun theDarkModeSwitchIsKeptWhenTheScreenOpensAgain() {
        val screen = Robolectric.buildActivity(AppSettingsPageAct::class.java).setup()
        assertFalse(switchOn(screen.get()))
        // night mode recreates every live AppCompat activity: keep only this page's (others left by earlier tests of the run)
        @Suppress("UNCHECKED_CAST")
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null)
            as MutableCollection<java.lang.ref.WeakReference<AppCompatDelegate>>).removeIf { it.get() !== screen.get().delegate }
        click(screen.get(), SettingType.DARK_MODE)
        screen.pause().stop().destroy()
        // stored under its hidden key "" (ClickHandler.kt:79) and read back under the same key
        assertEquals(true, SettingValue("", false).save())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val again = open()
        assertTrue(switchOn(again))
        // and the page draws in night colours: a dark window under light text
        val title = row(again, SettingType.DARK_MODE).itemView.findViewById<android.widget.TextView>(2131297914)
        assertTrue(Color.luminance((again.window.decorView.background as ColorDrawable).color) < 0.2f)
        assertTrue(Color.luminance(title.currentTextColor) > 0.6f)
    }

    /** The rating dialog stores a time (a Long) under its hidden key "", the switch's key too (RatingBarFragment.kt:58, ClickHandler.kt:79). */
    @Test
    fun afterTheRatingDialogTheSwitchStopsOnTheSharedHiddenKey() {
        val page = open()
        click(page, SettingType.RATING)
        assertThrows(ClassCastException::class.java) { click(page, SettingType.DARK_MODE) }
    }

    @Test
    fun feedbackRowOpensTheFeedbackScreen() {
        val page = open()
        click(page, SettingType.FEEDBACK)
        assertEquals(FeedbackPageAct::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    /** The link rows read their address from the config table with hidden SQL (ConfigDatabase.kt:19): the query fails before any intent. */
    @Test
    fun linkRowsStopAtTheHiddenConfigQuery() {
        val page = open()
        for (type in listOf(SettingType.PRIMARY_LINK, SettingType.SECONDARY_LINK)) {
            assertThrows(IllegalArgumentException::class.java) { click(page, type) }
            assertEquals(null, shadowOf(page).nextStartedActivity)
        }
    }

    @Test
    fun ratingRowAsksForStarsAndALowRatingOpensFeedback() {
        val page = open()
        click(page, SettingType.RATING)
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<RatingBarFragment>().single()
        dialog.binding.ratingBar.rating = 2f
        dialog.binding.rateButton.performClick()
        assertEquals(FeedbackPageAct::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        click(page, SettingType.RATING)
        val again = page.supportFragmentManager.fragments.filterIsInstance<RatingBarFragment>().single()
        again.binding.ratingBar.rating = 5f
        again.binding.rateButton.performClick()
        assertEquals("", shadowOf(page).nextStartedActivity.action) // the store intent's action is hidden (MultiCaseLambda.kt:180)
    }

    @Test
    fun confirmRowShowsTheConfirmDialogWhoseActionRestartsTheScreen() {
        val page = open()
        click(page, SettingType.CONFIRM)
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        AllDocumentFocus.networkReady = false
        assertEquals("Yes, I'm sure", dialog.binding.checkBox.text.toString()) // the box arms OK (ClickDispatcher case 4)
        dialog.binding.checkBox.isChecked = true
        dialog.requireView().findViewById<android.view.View>(com.zalvifen.focus.R.id.btn_confirm_ok).performClick()
        assertTrue(AllDocumentFocus.networkReady)
    }
}
