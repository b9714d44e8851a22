package office

import android.content.pm.ActivityInfo
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.room.Room
import app.data.MimeTypes
import app.data.ParcelableRecord
import app.filemeta.DatabaseHolder
import app.files.dialog.PageLoadRequest
import app.office.actions.OfficeEventListener
import com.bumptech.glide.c_2
import com.wxiwei.office.addone.OfficeGlobalConfigManager
import com.wxiwei.office.macro.Application
import com.zalvifen.focus.db.FileMetaRoom
import com.zalvifen.focus.ui.func.office.OfficeViewePageAct
import com.zalvifen.focus.ui.main.MainPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

/** The office and image viewer (OfficeViewePageAct) on files made for the run. */
@RunWith(RobolectricTestRunner::class)
class OfficeViewerTest {

    private fun record(name: String, bytes: ByteArray): ParcelableRecord {
        val context = RuntimeEnvironment.getApplication()
        app.GlobalContext.application = context
        // The start opens this database (AllDocumentFocus.kt:170) before its stop.
        DatabaseHolder.instance.database =
            Room.inMemoryDatabaseBuilder(context, FileMetaRoom::class.java).allowMainThreadQueries().build()
        val file = File(context.cacheDir, name).apply { writeBytes(bytes) }
        return ParcelableRecord(1L, name, file.path, 0L, 0L, "")
    }

    private fun zip(vararg parts: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> parts.forEach { z.putNextEntry(ZipEntry(it.first)); z.write(it.second.toByteArray()) } }
    }.toByteArray()

    private fun docx() = zip("word/document.xml" to "<w:document xmlns:w=\"w\"><w:body>" +
        "<w:p><w:r><w:t>First paragraph about apples.</w:t></w:r></w:p>" +
        "<w:p><w:r><w:t>Second paragraph about pears.</w:t></w:r></w:p></w:body></w:document>")

    private fun xlsx() = zip("xl/workbook.xml" to "<workbook><sheets><sheet name=\"S\"/></sheets></workbook>",
        "xl/worksheets/sheet1.xml" to "<worksheet><sheetData><row r=\"1\"><c r=\"A1\" t=\"inlineStr\"><is><t>Price</t></is></c>" +
            "<c r=\"B1\"><v>42</v></c></row></sheetData></worksheet>")

    /** Two slides, each taller than the screen, so that slide 2 has a place of its own to scroll to. */
    private fun pptx() = zip("ppt/presentation.xml" to "<presentation/>",
        *(1..2).map { n ->
            "ppt/slides/slide$n.xml" to "<p:sld xmlns:p=\"p\" xmlns:a=\"a\"><p:txBody>" + (1..60).joinToString("") { "<a:p><a:t>Slide $n line $it</a:t></a:p>" } + "</p:txBody></p:sld>"
        }.toTypedArray())

    private fun png(): ByteArray = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    private fun idle() = repeat(10) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Thread.sleep(50) }

    /** Starts the screen with the file's record under the one (hidden, "") key it reads it from (OfficeViewePageAct.kt:212). */
    private fun open(rec: ParcelableRecord): OfficeViewePageAct {
        val intent = c_2.d(c_2.D(OfficeViewePageAct::class.java), Pair(c_2.I(""), rec))
        return Robolectric.buildActivity(OfficeViewePageAct::class.java, intent).setup().get().also { idle() }
    }

    /** What the loading sheet's dismissal runs (ToolbarStateCollector.java:45: DeferredTask 3, the exit-less ad, DeferredAction). */
    private fun continueAfterSheet(act: OfficeViewePageAct) {
        act.loadingDialog!!.onContinue!!.invoke()
        idle()
    }

    /** The office view as DeferredAction.kt:105-120 builds it; the app never gets there (every file is category 6, see below). */
    private fun showInOffice(act: OfficeViewePageAct, rec: ParcelableRecord): Application {
        val application = Application(act, act.binding.officeContainer)
        act.officeApplication = application
        application.setViewBackground(androidx.core.content.ContextCompat.getColor(act, 2131099762))
        application.setDrawPageNumber(false)
        application.setTXTDefaultEncode(c_2.I(""))
        application.setShowProgressBar(false)
        application.addOpenFileFinishListener(androidx.fragment.app.f_2(3, act, application))
        application.addTouchEventListener(OfficeEventListener(act))
        application.openFile(rec.path, OfficeEventListener(act))
        idle()
        return application
    }

    private fun shownText(act: OfficeViewePageAct): String {
        val texts = ArrayList<CharSequence>()
        fun walk(v: View) {
            if (v is TextView) texts.add(v.text)
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(act.binding.officeContainer)
        return texts.joinToString("\n")
    }

    /** The text under the find highlight in the office view. */
    private fun highlighted(act: OfficeViewePageAct): String? {
        var found: String? = null
        fun walk(v: View) {
            val text = (v as? TextView)?.text
            if (text is Spanned) text.getSpans(0, text.length, BackgroundColorSpan::class.java).firstOrNull()
                ?.let { found = text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(act.binding.officeContainer)
        return found
    }

    /** ClickDispatcher.kt:64-66 and AppSplashPageAct.kt:272-274 put the record, a text and the file's type under three
     *  hidden keys, all "": the type (a text) overwrites the record, so OfficeViewePageAct.kt:212 reads none and nothing opens. */
    @Test
    fun appIntentLosesTheRecordToTheHiddenKey() {
        val rec = record("a.docx", docx())
        val intent = c_2.d(c_2.D(OfficeViewePageAct::class.java),
            arrayOf(Pair(c_2.I(""), rec), Pair(c_2.I(""), c_2.I("")), Pair(c_2.I(""), MimeTypes.validate(rec.fileType()))))
        val act = Robolectric.buildActivity(OfficeViewePageAct::class.java, intent).setup().get()
        idle()
        assertNull(act.viewModel.pendingFile.value)
        assertNull(act.loadingDialog)
    }

    /** With the record read, the loading sheet goes before it is shown: the ad placement is hidden (""), so
     *  PageLoader.fetch fails at once (ToolbarStateCollector.java:54 -> PageCallback.d) and the sheet's onDismiss,
     *  which would open the file, never runs. */
    @Test
    fun loadingSheetGoesBeforeItOpensTheFile() {
        val act = open(record("a.docx", docx()))
        assertEquals("a.docx", act.viewModel.pendingFile.value!!.title)
        assertFalse(act.loadingDialog!!.isAdded)
        assertNull(act.officeApplication)
        assertEquals(View.GONE, act.binding.imageView.visibility)
    }

    /** O2: the PNG shows in the image view, with its name as title; a tap hides the bars. */
    @Test
    fun pngShowsInTheImageView() {
        val act = open(record("p.png", png()))
        continueAfterSheet(act)
        assertEquals(View.VISIBLE, act.binding.imageView.visibility)
        assertEquals(View.GONE, act.binding.officeContainer.visibility)
        assertEquals("p.png", act.binding.toolbar.titleText.text.toString())
        assertEquals(40, act.binding.imageView.sWidth)
        assertEquals(30, act.binding.imageView.sHeight)
        act.binding.imageView.performClick()
        assertEquals(false, act.viewModel.toolbarVisible.value)
    }

    /** MimeTypes.categoryOf (MimeTypes.kt:64) counts every type that starts with a hidden prefix ("") as an image (6),
     *  so a Word file also goes to the image view (DeferredAction.kt:95) and the office view is never built. */
    @Test
    fun docxGoesToTheImageViewAsEveryFileIsCategorySix() {
        val act = open(record("a.docx", docx()))
        continueAfterSheet(act)
        assertEquals(View.VISIBLE, act.binding.imageView.visibility)
        assertNull(act.officeApplication)
    }

    /** O1 (office view built as the app would): DOCX, XLSX and TXT show their text; one page hides the page counter. */
    @Test
    fun officeFilesShowTheirText() {
        val act = open(record("a.docx", docx()))
        showInOffice(act, act.viewModel.pendingFile.value!!)
        assertTrue(shownText(act).contains("First paragraph about apples.\nSecond paragraph about pears."))
        assertEquals("1/1", act.binding.label.text.toString())
        assertEquals(View.GONE, act.binding.label.visibility)
        act.officeApplication!!.dispose()
        showInOffice(act, record("b.xlsx", xlsx()))
        assertTrue(shownText(act).contains("Price\t42"))
        act.officeApplication!!.dispose()
        showInOffice(act, record("c.txt", "Plain text line".toByteArray()))
        assertEquals("Plain text line", shownText(act))
    }

    /** O4/O5: the PPTX counter reads 1/2; the page button's dialog with 2 shows slide 2. */
    @Test
    fun goToPageTwoOfThePptx() {
        val act = open(record("s.pptx", pptx()))
        showInOffice(act, act.viewModel.pendingFile.value!!)
        assertEquals("1/2", act.binding.label.text.toString())
        assertEquals(View.VISIBLE, act.binding.label.visibility)
        act.binding.toolbar.pageButton.performClick()
        idle()
        val dialog = (act.supportFragmentManager.findFragmentByTag(PageLoadRequest::class.java.name) as PageLoadRequest).dialog as AlertDialog
        dialog.findViewById<TextView>(com.zalvifen.focus.R.id.edit_page_number)!!.text = "2"
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("2/2", act.binding.label.text.toString())
    }

    /** The page dialog open while the viewer is rebuilt (the device turned): the viewer comes back without it. */
    @Test
    fun turningWithThePageDialogOpenRebuildsTheViewer() {
        val rec = record("t.pptx", pptx())
        val intent = c_2.d(c_2.D(OfficeViewePageAct::class.java), Pair(c_2.I(""), rec))
        val controller = Robolectric.buildActivity(OfficeViewePageAct::class.java, intent).setup().also { idle() }
        controller.get().binding.toolbar.pageButton.performClick()
        idle()
        controller.recreate()
        idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(PageLoadRequest::class.java.name))
    }

    /** O3: search icon, a word and Enter highlight the hit; a word that isn't there shows the empty view; no next hit toasts. */
    @Test
    fun findLocatesAWordAndReportsAMiss() {
        val act = open(record("a.docx", docx()))
        showInOffice(act, act.viewModel.pendingFile.value!!)
        act.binding.toolbar.iconFour.performClick()
        assertEquals(View.VISIBLE, act.binding.toolbar.searchBar.visibility)
        val input = act.binding.toolbar.searchInput
        input.setText("pears")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        idle()
        assertTrue(act.binding.findNavigator.navigateMode)
        assertEquals(View.GONE, act.binding.emptyResultView.visibility)
        assertEquals("pears", highlighted(act))
        act.binding.findNavigator.navigate(false)
        assertEquals("No more results", ShadowToast.getTextOfLatestToast())
        input.setText("zebra")
        act.binding.toolbar.iconOne.performClick()
        assertFalse(act.binding.findNavigator.navigateMode)
        assertEquals(View.VISIBLE, act.binding.emptyResultView.visibility)
        act.onBackPressed()
        assertEquals(View.GONE, act.binding.toolbar.searchBar.visibility)
        assertEquals("", input.text.toString())
    }

    /** O5: a tap on the document hides the bars; a second tap brings them back. */
    @Test
    fun tapTogglesTheBars() {
        val act = open(record("a.txt", "Some text".toByteArray()))
        showInOffice(act, act.viewModel.pendingFile.value!!)
        val page = act.binding.officeContainer.getChildAt(0)
        fun tap() {
            page.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            page.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 50L, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0))
            idle()
        }
        tap()
        assertEquals(false, act.viewModel.toolbarVisible.value)
        assertEquals(View.GONE, act.binding.bottomPanel.visibility)
        tap()
        assertEquals(View.VISIBLE, act.binding.bottomPanel.visibility)
    }

    /** O6: the rotate icon asks for landscape and tells the engine. */
    @Test
    fun rotateAsksForLandscape() {
        val act = open(record("a.txt", "Some text".toByteArray()))
        act.binding.toolbar.iconFive.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, act.requestedOrientation)
        assertTrue(OfficeGlobalConfigManager.getInstance().isLandscape.get())
    }

    /** O7: back with no exit ad loaded goes to the home screen (none on the stack) and closes the viewer. */
    @Test
    fun backLeavesToTheHomeScreen() {
        val act = open(record("a.txt", "Some text".toByteArray()))
        act.binding.toolbar.iconTwo.performClick()
        idle()
        assertEquals(MainPageAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertTrue(act.isFinishing)
    }
}
