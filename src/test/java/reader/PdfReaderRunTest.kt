package reader

import android.content.Intent
import android.view.View
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.data.ParcelableRecord
import app.docs.SettingValue
import app.filemeta.DatabaseHolder
import app.pdf.PdfReaderViewModel
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.db.FileMetaRoom
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The reader run as a user would, on PDFs written for the run. Its file comes under the key the code reads
 *  (PdfReaderViewModel.EXTRA_PDF_FILE, a hidden ""), the other extras then default (mode 3: the ad-wait sheet). */
@RunWith(RobolectricTestRunner::class)
class PdfReaderRunTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        app.GlobalContext.application = context
        AllDocumentFocus.context = context
        PDFBoxResourceLoader.init(context)
        DatabaseHolder.instance.database = Room.inMemoryDatabaseBuilder(context, FileMetaRoom::class.java).allowMainThreadQueries().build()
        SettingValue.dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "reader.preferences_pb") }
    }

    /** A PDF of [pages] pages, each with one line of text ("zebra" on page 3 only), optionally protected by [password]. */
    private fun pdf(name: String, pages: Int, password: String? = null): ParcelableRecord {
        val file = File(context.cacheDir, name)
        PDDocument().use { doc ->
            for (i in 1..pages) {
                val page = PDPage().also { doc.addPage(it) }
                PDPageContentStream(doc, page).use { cs ->
                    cs.beginText(); cs.setFont(PDType1Font.HELVETICA, 14f); cs.newLineAtOffset(72f, 700f)
                    cs.showText(if (i == 3) "zebra on page $i" else "plain text $i"); cs.endText()
                }
            }
            if (password != null) doc.protect(StandardProtectionPolicy(password, password, AccessPermission()).apply { encryptionKeyLength = 128 })
            doc.save(file)
        }
        return ParcelableRecord(1L, name, file.path, 0L, 0L, file.path)
    }

    /** Runs the main looper (and its clock) until [done], letting the IO threads work in between. */
    private fun until(done: () -> Boolean) {
        repeat(100) { if (done()) return; ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertTrue("timed out", done())
    }

    private fun open(record: ParcelableRecord): PDFReaderPageAct {
        val intent = Intent(context, PDFReaderPageAct::class.java).putExtra(PdfReaderViewModel.EXTRA_PDF_FILE, record)
        return Robolectric.buildActivity(PDFReaderPageAct::class.java, intent).setup().get()
    }

    /** Mode 3 shows the ad-wait sheet first; its early close (the exit-ad load fails at once: its placement is a hidden "",
     *  PDFReaderPageAct.kt:557) comes before the sheet is added, so the sheet goes at its 3 s timeout (DelayedToolbarHide);
     *  then DeferredTask(5) -> PageDelayedRefresh -> PageInfoDialogLauncher -> ToolStateUpdater -> LoadDocumentContent
     *  -> PDFView.openFromSource hands the document to PDFView.core. */
    @Test
    fun opensShowingPageOneOfN() {
        val act = open(pdf("four.pdf", 4))
        ShadowLooper.idleMainLooper()
        assertTrue(act.bottomSheet!!.isAdded)
        assertNull(act.getViewBinding().pdfView.core)
        until { act.getViewBinding().pdfView.core != null }
        val b = act.getViewBinding()
        assertEquals(4, b.pdfView.core!!.pageCount)
        assertEquals(0, b.pdfView.currentPage)
        assertEquals("1/4", b.pageLabel.text.toString())
        assertEquals(View.VISIBLE, b.pageLabel.visibility)
    }

    private fun opened(record: ParcelableRecord): PDFReaderPageAct =
        open(record).also { act -> until { act.getViewBinding().pdfView.core != null } }

    /** The strip shows one thumbnail a page; a tap on the third shows page 3 and "3/4". */
    @Test
    fun thumbnailTapMovesToItsPage() {
        val act = opened(pdf("four.pdf", 4))
        val strip = act.getViewBinding().recyclerView
        until { strip.adapter?.itemCount == 4 && strip.findViewHolderForAdapterPosition(2) != null }
        (strip.findViewHolderForAdapterPosition(2) as app.pdf2.PdfPageViewHolder).binding.layout.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, act.getViewBinding().pdfView.currentPage)
        assertEquals("3/4", act.getViewBinding().pageLabel.text.toString())
    }

    private fun search(act: PDFReaderPageAct, text: String) {
        val bar = act.getViewBinding().toolbar
        bar.searchInput.setText(text)
        bar.searchActionIcon.performClick()
    }

    /** A word on page 3 moves the reader there and its box is drawn (one Quad[] a hit); a word that is nowhere shows "nothing found". */
    @Test
    fun searchJumpsToTheHitOrSaysNothingFound() {
        val act = opened(pdf("four.pdf", 4))
        val b = act.getViewBinding()
        search(act, "zebra")
        until { act.pageController != null }
        assertEquals(listOf<Any>(2), act.pageController!!.items)
        assertEquals(2, b.pdfView.currentPage)
        assertEquals(View.GONE, b.searchOverlay.visibility)
        assertTrue(b.pdfView.pageView!!.searchBoxes === act.pageController)
        val page = b.pdfView.pageView!!.displayedView
        page.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.width, page.height, android.graphics.Bitmap.Config.ARGB_8888)))
        assertTrue(b.customBar.navigateMode)

        search(act, "walrus")
        until { act.pageController == null || act.pageController!!.items.isEmpty() }
        until { b.searchOverlay.visibility == View.VISIBLE }
    }

    /** After the load (undo/redo state false, false) Search still opens the find bar, while Redo is disabled. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun searchOpensTheFindBarAndRedoIsDisabledAfterLoad() {
        val act = opened(pdf("four.pdf", 4))
        val bar = act.getViewBinding().toolbar
        val search = act.findViewById<View>(com.zalvifen.focus.R.id.img_search)
        assertTrue(search.isEnabled)
        search.performClick()
        assertEquals(View.VISIBLE, bar.searchBar.visibility)
        assertTrue(!act.findViewById<View>(com.zalvifen.focus.R.id.btn_redo).isEnabled)
    }

    /** Back from the find shows the toolbar again with its Back, More, Search and Rotate. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun backFromFindShowsTheToolbarsFourButtons() {
        val act = opened(pdf("four.pdf", 4))
        act.findViewById<View>(com.zalvifen.focus.R.id.img_search).performClick()
        act.onBackPressed() // the system's Back calls the page's own onBackPressed
        ShadowLooper.idleMainLooper()
        for (id in listOf(com.zalvifen.focus.R.id.img_back, com.zalvifen.focus.R.id.img_more, com.zalvifen.focus.R.id.img_search, com.zalvifen.focus.R.id.img_rotate)) {
            val button = act.findViewById<View>(id)
            assertTrue(act.resources.getResourceEntryName(id), button.isShown && button.height > 0)
        }
    }

    /** A protected file asks for its password: a wrong one keeps the dialog with its error shown; the right one opens the file. */
    @Test
    fun wrongPasswordRefusedRightOneOpens() {
        val act = open(pdf("locked.pdf", 3, password = "s3cret"))
        lateinit var dialog: app.files.dialog.PasswordDialogFragment
        until { act.supportFragmentManager.fragments.filterIsInstance<app.files.dialog.PasswordDialogFragment>().firstOrNull()?.also { dialog = it } != null }
        val ok = dialog.binding.negativeButton
        assertEquals(act.getString(com.zalvifen.focus.R.string.action_ok), ok.text.toString())

        dialog.binding.passwordInput.editText.setText("wrong")
        ok.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, dialog.binding.positiveText.visibility)
        assertTrue(dialog.isAdded)
        assertNull(act.getViewBinding().pdfView.core)

        dialog.binding.passwordInput.editText.setText("s3cret")
        ok.performClick()
        until { act.getViewBinding().pdfView.core != null }
        assertEquals(3, act.getViewBinding().pdfView.core!!.pageCount)
        assertEquals("1/3", act.getViewBinding().pageLabel.text.toString())
    }

    private fun touch(view: View, action: Int, x: Float, y: Float, downTime: Long) =
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(downTime, android.os.SystemClock.uptimeMillis(), action, x, y, 0))

    /** Drags across the page from (x0, y0) to (x1, y1), in page points (top-down), on the shown page. */
    private fun drag(act: PDFReaderPageAct, x0: Float, y0: Float, x1: Float, y1: Float) {
        val pager = act.getViewBinding().pdfView.pageView!!
        val page = pager.displayedView as app.pdf.document.PdfView
        fun vx(x: Float) = page.left + x * page.zoom
        fun vy(y: Float) = page.top + y * page.zoom
        val t = android.os.SystemClock.uptimeMillis()
        touch(pager, android.view.MotionEvent.ACTION_DOWN, vx(x0), vy(y0), t)
        for (k in 1..5) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            touch(pager, android.view.MotionEvent.ACTION_MOVE, vx(x0 + (x1 - x0) * k / 5), vy(y0 + (y1 - y0) * k / 5), t)
            Thread.sleep(50)
        }
        Thread.sleep(200); ShadowLooper.idleMainLooper()
        touch(pager, android.view.MotionEvent.ACTION_UP, vx(x1), vy(y1), t)
        ShadowLooper.idleMainLooper()
    }

    /** Edit: the bar's Highlight and Draw tools: a highlight dragged over page 1's line and an ink stroke, saved with Done, are in the file opened again. */
    @Test
    fun highlightAndInkSavedAreFoundOnReopen() {
        val record = pdf("marks.pdf", 2)
        val act = opened(record)
        val b = act.getViewBinding()
        until { b.pdfView.pageView?.displayedView != null && b.pdfView.pageView!!.displayedView.width > 0 }
        b.actionButton.performClick()
        assertTrue(b.customBar.editing)
        assertEquals(listOf("Highlight", "Draw"), listOf(b.customBar.itemLayout0, b.customBar.itemLayout3).map { (it.getChildAt(0) as android.widget.TextView).text.toString() })

        b.customBar.itemLayout0.performClick()
        ShadowLooper.idleMainLooper() // the pick hides the thumbnails: the page is laid out again before the user drags
        drag(act, 60f, 85f, 250f, 95f)
        assertTrue(b.pdfView.core!!.document!!.hasUnsavedChanges())
        b.customBar.itemLayout3.performClick()
        drag(act, 100f, 300f, 300f, 400f)

        b.toolbar.doneButton.performClick()
        until { !b.pdfView.core!!.document!!.hasUnsavedChanges() }
        ShadowLooper.idleMainLooper()
        val subtypes = PDDocument.load(File(record.path)).use { doc -> doc.getPage(0).annotations.map { it.subtype } }
        assertTrue(subtypes.containsAll(listOf("Highlight", "Ink")))
    }

    /** "More" (the search icon, ToolbarClickListener 3) opens the go-to-page dialog; its Print hands the file to PrintManager. */
    @Test
    @org.robolectric.annotation.Config(shadows = [PrintRecorder::class])
    fun printHandsAJobToPrintManager() {
        PrintRecorder.jobs.clear()
        val act = opened(pdf("four.pdf", 4))
        val other = File(context.filesDir, "other.txt").apply { writeText("kept?") }
        act.getViewBinding().toolbar.searchIcon.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<app.files.dialog.PageLoadRequest>().single()
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, PrintRecorder.jobs.size)
        assertTrue(PrintRecorder.jobs[0] is app.document.PrintDocAdapter)
        // Its print cache folder is named by a hidden "" (PrintFunction.kt:38): the folder emptied first (:42) is filesDir itself.
        assertTrue(!other.exists())
    }

    /** Print of a protected file opened with its password: PrintFunction writes its decrypted copy to the print cache
     *  (PdfDocumentHolder.promptAndAuthenticate) and PrintCallback hands that copy to PrintManager. */
    @Test
    @org.robolectric.annotation.Config(shadows = [PrintRecorder::class])
    fun printOfAProtectedFileHandsOnItsDecryptedCopy() {
        PrintRecorder.jobs.clear()
        val record = pdf("lockedprint.pdf", 3, password = "s3cret")
        val act = open(record)
        lateinit var password: app.files.dialog.PasswordDialogFragment
        until { act.supportFragmentManager.fragments.filterIsInstance<app.files.dialog.PasswordDialogFragment>().firstOrNull()?.also { password = it } != null }
        password.binding.passwordInput.editText.setText("s3cret")
        password.binding.negativeButton.performClick()
        until { act.getViewBinding().pdfView.core != null }
        act.getViewBinding().toolbar.searchIcon.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<app.files.dialog.PageLoadRequest>().single()
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick()
        until { PrintRecorder.jobs.size == 1 }

        // PrintFunction.kt:50-51: the copy is "<base name>_<title>" in the print cache, filesDir itself (its folder is a hidden "").
        val copy = File(context.filesDir, util.FileUtils.baseName(record.path) + "_" + record.title)
        assertEquals(3, PDDocument.load(copy).use { it.numberOfPages })
    }

    /** A file Uri under the same hidden key opens through the Uri branch (DocumentOpenCallback 1): pages shown, no edit bar. */
    @Test
    fun opensFromAUri() {
        val record = pdf("four.pdf", 4)
        val intent = Intent(context, PDFReaderPageAct::class.java)
            .putExtra(PdfReaderViewModel.EXTRA_PDF_URI, android.net.Uri.fromFile(File(record.path)).toString())
        val act = Robolectric.buildActivity(PDFReaderPageAct::class.java, intent).setup().get()
        until { act.getViewBinding().pdfView.core != null }
        assertEquals(4, act.getViewBinding().pdfView.core!!.pageCount)
        assertEquals(View.GONE, act.getViewBinding().customBar.visibility)
    }

    private fun goTo(act: PDFReaderPageAct, page: String) {
        act.getViewBinding().toolbar.searchIcon.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<app.files.dialog.PageLoadRequest>().last()
        val alert = dialog.dialog as androidx.appcompat.app.AlertDialog
        alert.findViewById<android.widget.EditText>(com.zalvifen.focus.R.id.edit_page_number)!!.setText(page)
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The "more" dialog goes to the page typed (1-based); a page past the end or below 1 leaves the reader where it is. */
    @Test
    fun goToPageKeepsToTheDocumentsPages() {
        val act = opened(pdf("four.pdf", 4))
        goTo(act, "4")
        assertEquals(3, act.getViewBinding().pdfView.currentPage)
        assertEquals("4/4", act.getViewBinding().pageLabel.text.toString())
        goTo(act, "5")
        goTo(act, "0")
        assertEquals(3, act.getViewBinding().pdfView.currentPage)
    }

    /** Hits go page by page: next moves to the following hit page, past the last hit it stays (and says so), previous goes back. */
    @Test
    fun searchNextAndPreviousFollowTheHitPages() {
        val act = opened(pdf("four.pdf", 4))
        val b = act.getViewBinding()
        search(act, "plain")
        until { act.pageController != null }
        assertEquals(listOf<Any>(0, 1, 3), act.pageController!!.items)
        val next = b.customBar.imageView1
        val previous = b.customBar.imageView0
        next.performClick()
        assertEquals(1, b.pdfView.currentPage)
        next.performClick()
        assertEquals(3, b.pdfView.currentPage)
        next.performClick()
        assertEquals(3, b.pdfView.currentPage)
        assertEquals(act.getString(2131887034), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        previous.performClick()
        assertEquals(1, b.pdfView.currentPage)
    }

    /** Undo hides the user's last mark, redo shows it again; a mark left undone is dropped when the file is saved. */
    @Test
    fun undoRedoAndSaveDropsTheUndoneMark() {
        val record = pdf("undo.pdf", 2)
        val act = opened(record)
        val b = act.getViewBinding()
        until { b.pdfView.pageView?.displayedView != null && b.pdfView.pageView!!.displayedView.width > 0 }
        b.actionButton.performClick()
        b.customBar.itemLayout3.performClick()
        drag(act, 100f, 300f, 300f, 400f)
        val core = b.pdfView.core!!
        assertTrue(core.hasUnflaggedAnnotationsOnPage(0))

        b.toolbar.primaryIcon.performClick()
        assertTrue(!core.hasUnflaggedAnnotationsOnPage(0))
        b.toolbar.secondaryIcon.performClick()
        assertTrue(core.hasUnflaggedAnnotationsOnPage(0))
        b.toolbar.primaryIcon.performClick()

        b.toolbar.doneButton.performClick()
        until { !core.document!!.hasUnsavedChanges() }
        ShadowLooper.idleMainLooper()
        assertTrue(PDDocument.load(File(record.path)).use { it.getPage(0).annotations.isEmpty() })
    }

    /** The "more" dialog's two items start the merge (the page picker) and the split screens with this file. */
    @Test
    fun moreDialogJumpsToMergeAndSplit() {
        // The start sets the shared document store after its stop (AllDocumentFocus.kt:580); the merge item clears its selection.
        AllDocumentFocus.viewModel = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory(context).create(home.FileListViewModel::class.java)
        val record = pdf("four.pdf", 4)
        val act = opened(record)
        for ((item, screen) in listOf(0 to com.zalvifen.focus.ui.select.multiselect.MultiSelectPageAct::class.java,
                1 to com.zalvifen.focus.ui.func.pdf.split.select.SplitSelectPageAct::class.java)) {
            act.getViewBinding().toolbar.searchIcon.performClick()
            ShadowLooper.idleMainLooper()
            val alert = act.supportFragmentManager.fragments.filterIsInstance<app.files.dialog.PageLoadRequest>().last().dialog as androidx.appcompat.app.AlertDialog
            alert.listView.performItemClick(null, item, item.toLong())
            ShadowLooper.idleMainLooper()
            val started = org.robolectric.Shadows.shadowOf(act).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            if (item == 1) assertEquals(record, started.getParcelableExtra<ParcelableRecord>(app.pdf.ReaderDialogHelper.KEY_FILE))
        }
    }

    /** The rotate button turns a portrait reader to landscape. */
    @Test
    fun rotateTurnsToLandscape() {
        val act = Robolectric.buildActivity(PDFReaderPageAct::class.java, Intent(context, PDFReaderPageAct::class.java)).setup().get()
        act.getViewBinding().toolbar.backIcon.performClick()
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, act.requestedOrientation)
    }

    /** The side scrollbar moved by the user shows that page; a swipe to the left shows the next one. */
    @Test
    fun scrollbarAndSwipeTurnPages() {
        val act = opened(pdf("four.pdf", 4))
        val b = act.getViewBinding()
        val seek = b.scrollbarPanel.scrollbar.seekBar
        seek.onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_RIGHT, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_RIGHT))
        ShadowLooper.idleMainLooper()
        assertEquals(1, b.pdfView.currentPage)
        assertEquals("2/4", b.pageLabel.text.toString())

        val pager = b.pdfView.pageView!!
        val t = android.os.SystemClock.uptimeMillis()
        val y = pager.height / 2f
        for ((k, action) in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP).withIndex())
            pager.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10L * k, action, pager.width * (0.8f - 0.2f * k), y, 0))
        ShadowLooper.idleMainLooper()
        assertEquals(2, b.pdfView.currentPage)
    }

    /** A protected file given as a Uri asks for its password (DocumentOpenCallback 1) and opens with the right one. */
    @Test
    fun protectedUriOpensWithItsPassword() {
        val record = pdf("locked.pdf", 3, password = "s3cret")
        val intent = Intent(context, PDFReaderPageAct::class.java)
            .putExtra(PdfReaderViewModel.EXTRA_PDF_URI, android.net.Uri.fromFile(File(record.path)).toString())
        val act = Robolectric.buildActivity(PDFReaderPageAct::class.java, intent).setup().get()
        lateinit var dialog: app.files.dialog.PasswordDialogFragment
        until { act.supportFragmentManager.fragments.filterIsInstance<app.files.dialog.PasswordDialogFragment>().firstOrNull()?.also { dialog = it } != null }
        dialog.binding.passwordInput.editText.setText("s3cret")
        dialog.binding.negativeButton.performClick()
        until { act.getViewBinding().pdfView.core != null }
        assertEquals(3, act.getViewBinding().pdfView.core!!.pageCount)
    }
}

/** Records the jobs handed to PrintManager (Robolectric has no print service). */
@org.robolectric.annotation.Implements(android.print.PrintManager::class)
class PrintRecorder {
    @org.robolectric.annotation.Implementation
    fun print(name: String, adapter: android.print.PrintDocumentAdapter, attributes: android.print.PrintAttributes?): android.print.PrintJob? {
        jobs.add(adapter); return null
    }
    companion object { val jobs = mutableListOf<android.print.PrintDocumentAdapter>() }
}
