/*
 * Checks the home, file-type and reader screens at a 360 by 640 dp phone configuration for text a
 * user can't read, then checks each home tool row. Setup fills the globals the screens read
 * (application, settings store, external dir, view model, in-memory Room database, PDFBox) and
 * seeds file lists before any activity is built. unreadable walks a screen's view tree level by
 * level and reports words broken mid-line and click handlers with no text over them.
 */
package screens

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.data.ParcelableRecord
import app.docs.SettingValue
import app.filemeta.DatabaseHolder
import app.pdf.PdfReaderViewModel
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.zalvifen.focus.R
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.db.FileMetaRoom
import com.zalvifen.focus.ui.filetab.FileTabPageAct
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.zalvifen.focus.ui.main.MainPageAct
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import settings.dataStore
import testing.seed

/** On a common phone screen the home, the file-type page and the PDF reader break no word inside itself, and each
 *  control that takes a tap shows a word; each tool row on the home can be brought whole onto the screen and tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class PhoneWidthTest {
    private val context = RuntimeEnvironment.getApplication()

    /** What a user can't read on [act]'s screen: words broken across lines, and tappable controls without a word. */
    private fun unreadable(act: Activity): List<String> {
        // Running one second of looper clock lets posted layout and delayed work finish before
        // anything is measured.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Each sequence step takes the children of the previous level's ViewGroups; ifEmpty
        // returns null when a level has none, which ends the sequence.
        val views = generateSequence(listOf(act.window.decorView)) { level -> level.filterIsInstance<ViewGroup>()
            .flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) } }.ifEmpty { null } }.flatten()
            .filter { it.isShown && it.getGlobalVisibleRect(Rect()) }.toList()
        val words = views.filterIsInstance<TextView>().filter { !it.text.isNullOrBlank() || !it.hint.isNullOrBlank() }
        val broken = words.filter { tv -> val layout = tv.layout; val text = tv.text
            // A line end counts as broken when the characters on both sides of it are letters or
            // digits: "Report" laid out as "Rep" and "ort" gives end 3, text[2] 'p' and text[3]
            // 'o', so it is reported. The last line is skipped and end must fall inside the text.
            layout != null && (0 until layout.lineCount - 1).any { line -> val end = layout.getLineEnd(line)
                end in 1 until text.length && text[end - 1].isLetterOrDigit() && text[end].isLetterOrDigit() } }
        // A control has a word when the centre of some shown TextView, itself included and
        // hint-only fields counting, lies inside its visible rect.
        val wordless = views.filter { it.hasOnClickListeners() }.filter { control ->
            val area = Rect().also { control.getGlobalVisibleRect(it) }
            words.none { word -> Rect().also { word.getGlobalVisibleRect(it) }.let { area.contains(it.centerX(), it.centerY()) } } }
        return broken.map { "broken: ${it.text}" } + wordless.map { "no word: ${act.resources.getResourceEntryName(it.id)}" }
    }

    @Test
    fun homeFileTypePageAndReaderReadAtAPhonesWidth() {
        app.GlobalContext.application = context
        SettingValue.dataStore = context.dataStore
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sd")
        AllDocumentFocus.context = context
        AllDocumentFocus.viewModel = ViewModelProvider.AndroidViewModelFactory(context).create(home.FileListViewModel::class.java)
        DatabaseHolder.instance.database = Room.inMemoryDatabaseBuilder(context, FileMetaRoom::class.java).allowMainThreadQueries().build()
        PDFBoxResourceLoader.init(context)
        val pdf = File(context.cacheDir, "three.pdf").also { f -> PDDocument().use { repeat(3) { _ -> it.addPage(PDPage()) }; it.save(f) } }
        val names = listOf("Annual report of the year.pdf", "notes.txt", "budget.xlsx", "slides.pptx", "letter.docx", "photo.jpg")
        // Each type 0 to 6 gets the same six records, ids 1 to 6, with paths "/d/" plus the name.
        for (type in 0..6) AllDocumentFocus.viewModel.seed(type, names.mapIndexed { i, n -> ParcelableRecord(i + 1L, n, "/d/$n", 1L, 1L, n) })

        val home = Robolectric.buildActivity(MainPageAct::class.java).setup().get()
        val fileType = Robolectric.buildActivity(FileTabPageAct::class.java).setup().get()
        val record = ParcelableRecord(1L, pdf.name, pdf.path, 0L, 0L, pdf.path)
        val reader = Robolectric.buildActivity(PDFReaderPageAct::class.java,
            Intent(context, PDFReaderPageAct::class.java).putExtra(PdfReaderViewModel.EXTRA_PDF_FILE, record)).setup().get()
        // Comparing with an empty list makes a failure print every unreadable item found.
        assertEquals(listOf<String>(), listOf(home, fileType, reader).flatMap { unreadable(it) })

        // Each home tool row, brought into view, shows whole, and a tap at its middle (on the pager, under the first
        // run's guide) starts its tool
        val tools = home.findViewById<RecyclerView>(R.id.recycler_documents)
        val pager = MainPageAct.getBinding(home).pager
        val reached = (0 until tools.childCount).map { tools.getChildAt(it) }.filter { row ->
            row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
            ShadowLooper.idleMainLooper()
            val seen = Rect().also { row.getGlobalVisibleRect(it) }
            val at = IntArray(2).also { row.getLocationInWindow(it) }
            val pagerAt = IntArray(2).also { pager.getLocationInWindow(it) }
            // Clearing the started activities before each tap makes nextStartedActivity reflect
            // only this row's tap.
            shadowOf(context).clearNextStartedActivities()
            // The tap goes to the pager at the row's centre in pager coordinates: a row at window
            // (40, 900) sized 280 by 120 under a pager at (0, 200) is tapped at (180, 760).
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) pager.dispatchTouchEvent(MotionEvent.obtain(0, 0,
                action, at[0] - pagerAt[0] + row.width / 2f, at[1] - pagerAt[1] + row.height / 2f, 0))
            ShadowLooper.idleMainLooper()
            seen.height() == row.height && seen.width() == row.width && shadowOf(context).nextStartedActivity != null
        }.map { it.findViewById<TextView>(R.id.text_title).text.toString() }
        // Only rows seen whole whose tap started an activity are kept, by title, so this list
        // fixes both which rows pass and their order.
        assertEquals(listOf("Merge PDF", "Split PDF", "Scan", "Lock PDF", "Unlock PDF", "Trash bin"), reached)
    }
}
