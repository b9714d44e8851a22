package app.docs

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A setting stored through SettingValue is read back typed by its default; an unset one gives the default. */
@RunWith(RobolectricTestRunner::class)
class SettingFlowTest {
    @Test
    fun storedSettingsAreReadBackAndUnsetOnesGiveTheirDefault() {
        val context = RuntimeEnvironment.getApplication()
        SettingValue.dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "settings.preferences_pb") }

        SettingValue("dark_mode", false).update(true)
        SettingValue("opened", 0L).update(42L)
        SettingValue("language", "").update("de")

        assertEquals(true, SettingValue("dark_mode", false).save())
        assertEquals(42L, SettingValue("opened", 0L).save())
        assertEquals("de", SettingValue("language", "en").save())
        assertEquals(7, SettingValue("never_set", 7).save())
    }
}
