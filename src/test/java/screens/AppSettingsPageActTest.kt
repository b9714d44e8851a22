package screens

import bindings.SettingsBinding
import com.zalvifen.focus.ui.app.settings.AppSettingsPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings screen starts and lists its items under its title. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsPageActTest {

    @Test
    fun startsAndShowsItsItems() {
        val page = Robolectric.buildActivity(AppSettingsPageAct::class.java).setup().get()
        val binding = page.binding<SettingsBinding>()

        assertEquals(page.getString(2131886984), binding.header.titleText.text.toString())
        assertTrue(page.adapter!!.itemCount > 0)
        assertEquals(page.adapter, binding.recycler.adapter)
    }
}
