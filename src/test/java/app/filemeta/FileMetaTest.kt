package app.filemeta

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.docs.SettingValue
import app.filelist.FileListLoader
import app.filelist.TooltipCallback
import com.zalvifen.focus.db.FileMetaRoom
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileMetaTest {

    /** A (key, default) preference gives its default until set, then the value set, read directly or by delegation. */
    @Test
    fun preferenceGivesDefaultThenTheValueSet() {
        val context = RuntimeEnvironment.getApplication()
        SettingValue.dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "meta.preferences_pb") }

        val firstOpen = FileMetaQueries("first_open", false)
        assertEquals(false, firstOpen.getValue())
        firstOpen.setValue(true)
        val stored: Boolean by FileMetaQueries("first_open", false)
        assertTrue(stored)
        assertEquals("", FileMetaQueries("campaign", "").get())
    }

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
        FileListLoader(store)()
        assertTrue(store.getTabFiles(0).isEmpty())
    }
}
