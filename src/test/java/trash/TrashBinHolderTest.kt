package trash

import app.GlobalContext
import appstate.AppContext
import com.amaze.trashbin.TrashBinFile
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The trash bin the trash screen works on: move, list, restore with content, delete for good. */
@RunWith(RobolectricTestRunner::class)
class TrashBinHolderTest {

    private fun made(name: String, text: String): File {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.application = app
        return File(app.cacheDir, name).apply { writeText(text) }
    }

    @Test
    fun restorePutsTheFileBackAndDeleteForGoodRemovesIt() = runBlocking {
        val kept = made("kept.txt", "hello")
        val gone = made("gone.txt", "bye")
        val bin = TrashBinHolder.getTrashBin()
        bin.moveToBin(listOf(TrashBinFile(kept.name, false, kept.path, 5), TrashBinFile(gone.name, false, gone.path, 3)), false, null)
        assertFalse(kept.exists())

        AppContext.getInstance().refresh()
        val listed = AppContext.getFileListModel().pages.first() as List<TrashBinFile>
        assertEquals(setOf(kept.path, gone.path), listed.map { it.path }.toSet())

        val restored = ArrayList<String>()
        bin.restore(listed.filter { it.path == kept.path }, false, RestoreCallback(restored, 1))
        assertEquals(listOf(kept.path), restored)
        assertEquals("hello", kept.readText())

        val deleted = ArrayList<String>()
        val inBin = listed.first { it.path == gone.path }
        bin.deletePermanently(listOf(inBin), DeleteCallback(deleted), false)
        assertFalse(File(inBin.getDeletedPath(TrashBinHolder.getConfig())).exists())
        assertFalse(gone.exists())
        AppContext.getInstance().refresh()
        assertTrue((AppContext.getFileListModel().pages.first() as List<*>).isEmpty())
    }
}
