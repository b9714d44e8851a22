package home

import android.view.View
import app.ui.binding.LanguagePickerBinding
import com.zalvifen.focus.ui.app.language.LanguagePageAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.dataStore
import android.os.Looper
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.ui.main.MainPageAct
import kotlinx.coroutines.flow.first
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.util.Locale

// Same sandbox as HomeJobsTest: the screens' background jobs write the event store the tracking tests read
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class LanguagePickerTest {
    @Test
    fun languageScreenStartsShowingItsListAndSaveButton() {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
        app.docs.SettingValue.dataStore = RuntimeEnvironment.getApplication().dataStore
        val act = Robolectric.buildActivity(LanguagePageAct::class.java).setup().get()
        val binding = act.binding<LanguagePickerBinding>()
        assertEquals(View.VISIBLE, binding.languageView.visibility)
        assertEquals(View.VISIBLE, binding.button.visibility)
    }

    @Test
    fun pickingALanguageStoresItAndRestartsIntoHome() {
        val ctx = RuntimeEnvironment.getApplication()
        app.GlobalContext.application = ctx
        app.docs.SettingValue.dataStore = ctx.dataStore
        // The sandbox's one data store keeps other tests' values; a Boolean under "" stops the list (LocaleUtils.kt:20-21)
        runBlocking { ctx.dataStore.edit { it.clear() } }
        val before = Locale.getDefault()
        try {
            val act = Robolectric.buildActivity(LanguagePageAct::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val list = act.binding<LanguagePickerBinding>().languageView
            list.getChildAt(1).performClick()
            act.binding<LanguagePickerBinding>().button.performClick()
            val next = shadowOf(act).nextStartedActivity
            assertEquals(MainPageAct::class.java.name, next.component!!.className)
            assertTrue(act.isFinishing)
            // Every offered language is a hidden "" (LocaleUtils.kt:31-52): row 1 is Locale("")
            assertEquals(Locale(""), AllDocumentFocus.context.resources.configuration.locales[0])
            // The language tag and the first-run flag go under one hidden key "" (LanguageView.kt:34, ClickDispatcher.kt:56): the flag is left
            val stored = runBlocking { ctx.dataStore.data.first() }.asMap().entries.single { it.key.name == "" }.value
            assertEquals(false, stored)
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun aFlagUnderTheHiddenLanguageKeyLeavesTheListEmpty() {
        val ctx = RuntimeEnvironment.getApplication()
        app.GlobalContext.application = ctx
        app.docs.SettingValue.dataStore = ctx.dataStore
        runBlocking { ctx.dataStore.edit { it[androidx.datastore.preferences.core.booleanPreferencesKey("")] = false } }
        val act = Robolectric.buildActivity(LanguagePageAct::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // LocaleUtils.currentLocale reads the language under "" as a String (LocaleUtils.kt:20-21)
        assertEquals(null, act.binding<LanguagePickerBinding>().languageView.adapter)
    }
}
