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
}
