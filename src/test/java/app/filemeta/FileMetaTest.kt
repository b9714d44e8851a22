/*
 * Opens the file-meta Room database in memory and checks that both lookups return null and that a
 * save completes without throwing. A FileListLoader run over a fresh store then leaves tab 0
 * empty.
 */
package app.filemeta

import androidx.room.Room
import app.filelist.FileListLoader
import app.filelist.TooltipCallback
import com.zalvifen.focus.db.FileMetaRoom
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileMetaTest {

    /** The file-meta database opens through its generated _Impl; its SQL is hidden (""), so loading gives null. */
    @Test
    fun loadingRecentsStopsAtTheHiddenQueryAndLeavesTheListEmpty() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        DatabaseHolder.instance.database =
            Room.inMemoryDatabaseBuilder(context, FileMetaRoom::class.java).allowMainThreadQueries().build()

        assertNull(DatabaseHolder.database.loadAll())
        assertNull(DatabaseHolder.database.findByPath("/sdcard/a.pdf"))
        DatabaseHolder.instance.save(FileMetaRecord("a.pdf", "/sdcard/a.pdf", 1L, 2, true, true))

        val store = TooltipCallback()
        // The loader is invoked as a function with the store it fills.
        FileListLoader(store)()
        assertTrue(store.getTabFiles(0).isEmpty())
    }
}
