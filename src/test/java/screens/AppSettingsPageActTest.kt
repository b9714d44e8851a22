/*
 * Builds the settings screen under Robolectric, taps its footer four times and checks that no
 * toast has appeared yet, then taps once more and checks that the toast held in FileUtils shows
 * the title put on RemoteConfig.DEFAULT.
 */
package screens

import app.GlobalContext
import app.remote.RemoteConfig
import bindings.SettingsBinding
import com.zalvifen.focus.ui.app.settings.AppSettingsPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import util.FileUtils

/** The settings footer: every fifth tap shows the configured title in the screens' shared toast. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsPageActTest {

    @Test
    fun theFifthTapOnTheFooterShowsTheTitleInTheSharedToast() {
        GlobalContext.application = RuntimeEnvironment.getApplication() // as the start does first
        // The title is set before the screen is built, so the toast text read at the end is this
        // known value.
        RemoteConfig.DEFAULT.title = "v7"
        val footer = Robolectric.buildActivity(AppSettingsPageAct::class.java).setup().get().binding<SettingsBinding>().footer
        repeat(4) { footer.performClick() }
        assertNull(ShadowToast.getLatestToast())
        footer.performClick()
        // assertSame checks identity: the toast shown must be the very object stored in
        // FileUtils.toast.
        assertSame(FileUtils.toast, ShadowToast.getLatestToast())
        assertEquals("v7", ShadowToast.getTextOfLatestToast())
    }
}
