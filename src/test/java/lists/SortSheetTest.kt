package lists

import alldocument.ui.CleanerFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.core.AppContext
import app.data.ParcelableRecord
import app.filemeta.DatabaseHolder
import app.sheet.SortOrder
import app.sheet.SortSheetFragment
import com.zalvifen.focus.db.FileMetaRoom
import com.zalvifen.focus.ui.filetab.FileTabPageAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SortSheetTest {

    /** The file-type page's sort button opens the sort sheet; choosing "name A-Z" and confirming reorders the list. */
    @Test
    fun sortSheetChoiceReordersTheFileTypePage() {
        val context = RuntimeEnvironment.getApplication()
        app.GlobalContext.application = context
        com.zalvifen.focus.core.AllDocumentFocus.viewModel = app.filelist.TooltipCallback()
        DatabaseHolder.instance.database =
            Room.inMemoryDatabaseBuilder(context, FileMetaRoom::class.java).allowMainThreadQueries().build()
        val dir = Files.createTempDirectory("sort").toFile()
        fun file(id: Long, name: String, modified: Long, size: Int): ParcelableRecord {
            val f = File(dir, name).apply { writeBytes(ByteArray(size)) }
            return ParcelableRecord(id, name, f.path, modified, f.length(), "text/plain")
        }
        val beta = file(1, "Beta.txt", 300, 1)
        val alpha = file(2, "alpha.txt", 100, 3)
        val gamma = file(3, "gamma.txt", 200, 2)
        val store = AppContext.getDocumentStore()
        store.showItems(0, listOf(beta, gamma, alpha))

        val page = Robolectric.buildActivity(FileTabPageAct::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = page.supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment
        assertEquals(listOf(beta, gamma, alpha), list.adapter.items)

        list.requireBinding().toolbar.ivSecondary.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = page.supportFragmentManager.findFragmentByTag(SortSheetFragment::class.java.name) as SortSheetFragment
        val rows: RecyclerView = sheet.binding().recyclerView
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        assertEquals(SortOrder.values().size, rows.childCount)
        rows.findViewHolderForAdapterPosition(SortOrder.NAME_ASC.ordinal)!!.itemView.performClick()
        sheet.binding().confirmButton.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(SortOrder.NAME_ASC, store.sortOrderSetting)
        assertEquals(listOf(alpha, beta, gamma), list.adapter.items)
    }
}
