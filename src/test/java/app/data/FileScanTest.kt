package app.data

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.GlobalContext
import app.docs.SettingValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class FileScanTest {
    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        GlobalContext.application = context
        SettingValue.dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "scan.preferences_pb") }
    }

    /** The scan as the home screen runs it (withContext(IO, FileScanner(holder, null))): no MediaStore rows here,
     *  then the first run opens the bundled sample archive, whose asset name is hidden (""): it stops there. */
    @Test
    fun firstScanStopsAtTheHiddenSampleArchiveName() {
        val block = FileScanner(ResourceHolder(0, 0), null) as suspend CoroutineScope.() -> Any?
        val result = runCatching { runBlocking { withContext(Dispatchers.IO, block) } }
        val error = result.exceptionOrNull()
        assertTrue(error is FileNotFoundException)
        assertTrue(error!!.stackTrace.any { it.className == "android.content.res.AssetManager" && it.methodName == "open" })
    }

    /** A MediaStore row without a display name is listed under the last segment of its path. */
    @Test
    fun rowWithoutNameTakesTheFileName() {
        assertEquals("report.pdf", ResourceHolder.displayName(" ", "/storage/emulated/0/Download/report.pdf"))
        assertEquals("Report", ResourceHolder.displayName("Report", "/storage/emulated/0/Download/report.pdf"))
    }
}
