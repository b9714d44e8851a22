/*
 * Checks the file-type page's sort sheet. The helper seeds the store with three text files, opens
 * the page, then opens the sheet through the sort button. It lays the sheet's rows out so their
 * holders can be looked up by position. Each test taps one option row, then confirm or cancel. It
 * then reads the store's sort setting and the list's items.
 */
package lists

import testing.seed
import alldocument.ui.CleanerFragment
import android.view.View
import androidx.room.Room
import app.core.AppContext
import app.data.ParcelableRecord
import app.filemeta.DatabaseHolder
import app.sheet.SortOptionHolder
import app.sheet.SortOrder
import app.sheet.SortSheetFragment
import com.zalvifen.focus.db.FileMetaRoom
import com.zalvifen.focus.ui.filetab.FileTabPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * Set by openSortSheet, so each test must call it before reading these.
     */
    private lateinit var beta: ParcelableRecord
    private lateinit var alpha: ParcelableRecord
    private lateinit var gamma: ParcelableRecord

    /** Three files on the store's "all" list, the file-type page on them, and its sort sheet opened by the sort button. */
    private fun openSortSheet(): Pair<CleanerFragment, SortSheetFragment> {
        val context = RuntimeEnvironment.getApplication()
        app.GlobalContext.application = context
        com.zalvifen.focus.core.AllDocumentFocus.viewModel = app.filelist.TooltipCallback()
        DatabaseHolder.instance.database =
            Room.inMemoryDatabaseBuilder(context, FileMetaRoom::class.java).allowMainThreadQueries().build()
        // Each file's size is the number of zero bytes written, so the sizes are beta 1, gamma 2
        // and alpha 3.
        val dir = Files.createTempDirectory("sort").toFile()
        fun file(id: Long, name: String, modified: Long, size: Int): ParcelableRecord {
            val f = File(dir, name).apply { writeBytes(ByteArray(size)) }
            // The modified time is the given number, not the file's own time, so the date order
            // rests on 300, 200 and 100.
            return ParcelableRecord(id, name, f.path, modified, f.length(), "text/plain")
        }
        beta = file(1, "Beta.txt", 300, 1)
        alpha = file(2, "alpha.txt", 100, 3)
        gamma = file(3, "gamma.txt", 200, 2)
        // Seeded newest first (300, 200, 100), which is the DATE_DESC order the sheet marks at the
        // start.
        AppContext.getDocumentStore().seed(0, listOf(beta, gamma, alpha))

        val page = Robolectric.buildActivity(FileTabPageAct::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = page.supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment
        assertEquals(listOf(beta, gamma, alpha), list.adapter.items)
        list.requireBinding().toolbar.ivSecondary.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = page.supportFragmentManager.findFragmentByTag(SortSheetFragment::class.java.name) as SortSheetFragment
        // Without a measure and layout no holders exist, findViewHolderForAdapterPosition returns
        // null, and the cast in row throws.
        sheet.binding().recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        return list to sheet
    }

    /**
     * The row for an order sits at its ordinal, so the sheet's rows follow SortOrder's declaration
     * order.
     */
    private fun SortSheetFragment.row(order: SortOrder) =
        binding().recyclerView.findViewHolderForAdapterPosition(order.ordinal) as SortOptionHolder

    /** The file-type page's sort button opens the sort sheet with the current order marked; choosing "name A-Z"
     *  and confirming reorders the list. */
    @Test
    fun sortSheetChoiceReordersTheFileTypePage() {
        val (list, sheet) = openSortSheet()
        val store = AppContext.getDocumentStore()
        // There is one row per SortOrder value, and the 1000x2000 layout is tall enough to attach
        // all of them.
        assertEquals(SortOrder.values().size, sheet.binding().recyclerView.childCount)
        assertEquals(View.VISIBLE, sheet.row(SortOrder.DATE_DESC).check.visibility)
        assertEquals(View.INVISIBLE, sheet.row(SortOrder.NAME_ASC).check.visibility)

        // A tap only moves the mark; the store and the list change on confirm.
        sheet.row(SortOrder.NAME_ASC).itemView.performClick()
        sheet.binding().confirmButton.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(SortOrder.NAME_ASC, store.sortOrderSetting)
        // With "alpha" before "Beta", the name sort ignores case; a plain character compare would
        // put "Beta" first.
        assertEquals(listOf(alpha, beta, gamma), list.adapter.items)
        assertFalse(sheet.isAdded)
    }

    /** Cancel closes the sheet and leaves the order and the list as they were, whatever row was tapped. */
    @Test
    fun cancelLeavesTheOrderAsItWas() {
        val (list, sheet) = openSortSheet()
        // A tapped row that is never confirmed must not reach the store.
        sheet.row(SortOrder.SIZE_ASC).itemView.performClick()
        sheet.binding().cancelButton.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(SortOrder.DATE_DESC, AppContext.getDocumentStore().sortOrderSetting)
        assertEquals(listOf(beta, gamma, alpha), list.adapter.items)
        assertFalse(sheet.isAdded)
    }
}
