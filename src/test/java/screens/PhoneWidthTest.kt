package screens

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.data.ParcelableRecord
import app.docs.SettingValue
import app.filemeta.DatabaseHolder
import app.pdf.PdfReaderViewModel
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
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
 *  control that takes a tap shows a word. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class PhoneWidthTest {
    private val context = RuntimeEnvironment.getApplication()

    /** What a user can't read on [act]'s screen: words broken across lines, and tappable controls without a word. */
    private fun unreadable(act: Activity): List<String> {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val views = generateSequence(listOf(act.window.decorView)) { level -> level.filterIsInstance<ViewGroup>()
            .flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) } }.ifEmpty { null } }.flatten()
            .filter { it.isShown && it.getGlobalVisibleRect(Rect()) }.toList()
        val words = views.filterIsInstance<TextView>().filter { !it.text.isNullOrBlank() || !it.hint.isNullOrBlank() }
        val broken = words.filter { tv -> val layout = tv.layout; val text = tv.text
            layout != null && (0 until layout.lineCount - 1).any { line -> val end = layout.getLineEnd(line)
                end in 1 until text.length && text[end - 1].isLetterOrDigit() && text[end].isLetterOrDigit() } }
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
        for (type in 0..6) AllDocumentFocus.viewModel.seed(type, names.mapIndexed { i, n -> ParcelableRecord(i + 1L, n, "/d/$n", 1L, 1L, n) })

        val home = Robolectric.buildActivity(MainPageAct::class.java).setup().get()
        val fileType = Robolectric.buildActivity(FileTabPageAct::class.java).setup().get()
        val record = ParcelableRecord(1L, pdf.name, pdf.path, 0L, 0L, pdf.path)
        val reader = Robolectric.buildActivity(PDFReaderPageAct::class.java,
            Intent(context, PDFReaderPageAct::class.java).putExtra(PdfReaderViewModel.EXTRA_PDF_FILE, record)).setup().get()
        assertEquals(listOf<String>(), listOf(home, fileType, reader).flatMap { unreadable(it) })
    }
}
