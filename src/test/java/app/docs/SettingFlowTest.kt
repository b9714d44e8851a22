package app.docs

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A boolean setting written by the app's writer is read back by its flow; an unset one gives the fallback. */
@RunWith(RobolectricTestRunner::class)
class SettingFlowTest {
    @Test
    fun storedBooleanIsReadBackAndUnsetFallsBack() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "settings.preferences_pb") }
        store.edit { PrefBooleanWriter("dark_mode", true).write(it) }

        val read = mutableListOf<Boolean>()
        val sink = FlowCollector<Boolean> { read += it }
        val prefs = store.data.first()
        BooleanSettingFlow(sink, "dark_mode", false).emit(prefs)
        BooleanSettingFlow(sink, "never_set", true).emit(prefs)
        assertEquals(listOf(true, true), read)
    }
}
