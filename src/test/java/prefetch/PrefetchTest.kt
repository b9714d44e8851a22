package prefetch

import android.os.Looper
import androidx.room.Room
import app.GlobalContext
import app.data.ParcelableRecord
import app.filelist.TooltipCallback
import app.filemeta.DatabaseHolder
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.db.FileMetaRoom
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The splash's prefetch reads the documents again and publishes the store's lists. The file-meta query is hidden
 * (loadAll gives null), so no record is added here; the store and its database are set as the start sets them.
 */
@RunWith(RobolectricTestRunner::class)
class PrefetchTest {
    @Test
    fun theSplashPrefetchPublishesTheDocumentLists() {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.application = app
        val store = TooltipCallback()
        AllDocumentFocus.viewModel = store
        DatabaseHolder.instance.database = Room.inMemoryDatabaseBuilder(app, FileMetaRoom::class.java).allowMainThreadQueries().build()
        store.tabFiles0.add(ParcelableRecord(1, "a.pdf", "/sdcard/a.pdf", 1, 1, "application/pdf"))
        assertTrue(store.tabFlow0.replayCache.isEmpty())

        val holder = PrefetchHolder.instance
        holder.job = holder.scope.launch(block = PrefetchCoroutine(holder, null))
        for (i in 0 until 100) if (store.tabFlow0.replayCache.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertEquals(listOf("/sdcard/a.pdf"), store.tabFlow0.replayCache.single().map { it.path })
    }
}
