package lists

import testing.seed
import alldocument.ui.CleanerFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.ads2.MediaDataLoader
import app.core.AppContext
import app.data.ParcelableRecord
import app.filemeta.DatabaseHolder
import app.list.ItemViewHolder
import com.bumptech.glide.c_2
import com.zalvifen.focus.db.FileMetaRoom
import com.zalvifen.focus.ui.filetab.FileTabPageAct
import com.zalvifen.focus.ui.func.office.OfficeViewePageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import utils.DensityUtils
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ListTapTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var page: FileTabPageAct

    private fun record(id: Long, name: String, mime: String): ParcelableRecord {
        val file = File(context.cacheDir, name).apply { writeText(name) }
        return ParcelableRecord(id, name, file.path, file.lastModified(), file.length(), mime)
    }

    /** The home's type tile (MediaDataLoader.startFileTab) opens the file-type page over the store's [files]; its rows. */
    private fun typePage(vararg files: ParcelableRecord): RecyclerView {
        app.GlobalContext.application = context
        com.zalvifen.focus.core.AllDocumentFocus.viewModel = app.filelist.TooltipCallback()
        DatabaseHolder.instance.database =
            Room.inMemoryDatabaseBuilder(context, FileMetaRoom::class.java).allowMainThreadQueries().build()
        AppContext.getDocumentStore().seed(0, files.toList())
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MediaDataLoader.startFileTab(0, true, home)
        page = Robolectric.buildActivity(FileTabPageAct::class.java, shadowOf(home).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        val list = page.supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment
        val rows = list.requireBinding().listLayout.recyclerView
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return rows
    }

    private fun row(rows: RecyclerView, index: Int): ItemViewHolder {
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        return rows.findViewHolderForAdapterPosition(index) as ItemViewHolder
    }

    /** A row shows its file's name, date and size; a tap on a DOCX starts the office viewer (FileOpener), which opens
     *  that file once its record is under the key the viewer reads: FileOpener.java:24-25 puts the record, the source
     *  and the type label under three hidden keys, all "", so the label overwrites the record (as on the splash). */
    @Test
    fun rowShowsItsFileAndATapOpensTheOfficeViewerOnIt() {
        val docx = record(1, "letter.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        val rows = typePage(docx)
        val shown = row(rows, 0).binding
        assertEquals("letter.docx", shown.name.text.toString())
        assertEquals(DensityUtils.formatDate(docx.startTime) + DensityUtils.formatSize(docx.endTime), shown.info.text.toString())

        shown.root.performClick()

        val started = shadowOf(page).nextStartedActivity
        assertEquals(OfficeViewePageAct::class.java.name, started.component!!.className)
        assertNull(started.getParcelableExtra(c_2.I(""), ParcelableRecord::class.java))
        started.putExtra(c_2.I(""), docx)
        val viewer = Robolectric.buildActivity(OfficeViewePageAct::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(docx, viewer.viewModel.pendingFile.value)
    }

    /** A tap on a PDF also starts the office viewer, not the reader: MimeTypes.categoryOf (MimeTypes.kt:64) puts every
     *  type that starts with a hidden prefix ("") in category 6, so no record is a PDF (1) to FileOpener.java:23. */
    @Test
    fun pdfTapGoesToTheViewerAsEveryFileIsCategorySix() {
        val rows = typePage(record(1, "a.pdf", "application/pdf"))
        row(rows, 0).itemView.performClick()
        assertEquals(OfficeViewePageAct::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    /** The row's star marks the store's file as favourite and unmarks it (SelectClickListener, ToggleMarkTask). */
    @Test
    fun starMarksTheFileFavouriteAndUnmarksIt() {
        val pdf = record(1, "a.pdf", "application/pdf")
        val rows = typePage(pdf)
        val star = row(rows, 0).binding.checkBox
        star.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(star.isSelected)
        assertEquals(true, AppContext.getDocumentStore().getTabFiles(0)[0].favorite)
        row(rows, 0).binding.checkBox.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(false, AppContext.getDocumentStore().getTabFiles(0)[0].favorite)
    }

    /** A tap on the star after its list was published again (as ListCollector does on each store change) and before
     *  the rows are laid out again, when the row has no adapter position, marks the row's file (SelectClickListener). */
    @Test
    fun starTapBeforeTheListIsLaidOutAgainMarksItsFile() {
        val rows = typePage(record(1, "a.pdf", "application/pdf"))
        val star = row(rows, 0).binding.checkBox
        val adapter = rows.adapter as app.list.ListState
        adapter.setItems(ArrayList(adapter.items))
        star.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(true, AppContext.getDocumentStore().getTabFiles(0)[0].favorite)
    }

    /** In select mode (the toolbar's select button) a tap marks the row's file and opens nothing (ItemToggleListener). */
    @Test
    fun tapInSelectModeMarksTheFileAndOpensNothing() {
        val pdf = record(1, "a.pdf", "application/pdf")
        val rows = typePage(pdf)
        val list = page.supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment
        CleanerFragment.getBinding(list).toolbar.ivPrimary.performClick()
        ShadowLooper.idleMainLooper()
        row(rows, 0).itemView.performClick()
        assertEquals(true, pdf.flagged)
        assertNull(shadowOf(page).nextStartedActivity)
    }

    /** Two taps within the list's click interval open the file once (ListState.lastClickTime / clickInterval). */
    @Test
    fun secondTapWithinTheIntervalOpensNothing() {
        val rows = typePage(record(1, "a.txt", "text/plain"))
        row(rows, 0).itemView.performClick()
        row(rows, 0).itemView.performClick()
        shadowOf(page).nextStartedActivity
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
