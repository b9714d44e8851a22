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
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class FileScanTest {
    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        GlobalContext.application = context
        SettingValue.dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "scan.preferences_pb") }
    }

    /** The scan as the home screen runs it: no MediaStore rows here, then the first run opens the bundled
     *  sample archive, whose asset name is a hidden string (""): the scan stops there (FileScanner.kt:87). */
    @Test
    fun firstScanStopsAtTheHiddenSampleArchiveName() {
        val result = runCatching { FileScanner(ResourceHolder(0, 0)).scan() }
        val error = result.exceptionOrNull()
        assertTrue(error is FileNotFoundException)
        assertEquals(87, error!!.stackTrace.first { it.className == FileScanner::class.java.name }.lineNumber)
    }

    /** A MediaStore row without a display name is listed under the last segment of its path. */
    @Test
    fun rowWithoutNameTakesTheFileName() {
        assertEquals("report.pdf", ResourceHolder.displayName(" ", "/storage/emulated/0/Download/report.pdf"))
        assertEquals("Report", ResourceHolder.displayName("Report", "/storage/emulated/0/Download/report.pdf"))
    }
}
