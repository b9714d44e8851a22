package merge

import testing.seed
import android.content.Intent
import android.view.View
import app.data.ParcelableRecord
import app.files.dialog.ActionPromptFragment
import app.files.dialog.RenameDialogFragment
import app.merge.MergeViewModel
import app.merge.PdfMergeTask
import app.storage.OutputPaths
import app.ui.binding.ListPanelBinding
import app.ui.binding.RenameDialogBinding
import com.bumptech.glide.c_2
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct
import com.zalvifen.focus.ui.func.pdf.merge.select.MergeSelectPageAct
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import app.files.dialog.ConfirmDialog
import app.files.dialog.PasswordDialogFragment
import app.ui.binding.PasswordDialogBinding
import app.files.dialog.PasswordInputDialog
import app.pdf3.ImagesToPdfCoroutine
import app.pdf3.PdfAnnotator
import app.select.SelectionMode
import app.solrimex.PdfExportCoroutine
import com.artifex.mupdf.fitz.Document
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.zalvifen.focus.R
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.ui.select.multiselect.MultiSelectPageAct
import com.zalvifen.focus.ui.view.exittext.PasswordView
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.zalvifen.focus.ui.func.pdf.split.job.SplitPageAct
import com.zalvifen.focus.ui.func.pdf.split.select.SplitSelectPageAct
import com.zalvifen.focus.ui.select.singleselect.SingleSelectPageAct
import databinding.SplitSelectBinding
import pages.PageSize

/** Merge, split, lock/unlock and images-to-PDF on PDFs and images made for the run. */
@RunWith(RobolectricTestRunner::class)
class PdfToolsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /** A PDF of [pages] blank pages in the cache directory. */
    private fun pdf(name: String, pages: Int): ParcelableRecord {
        app.GlobalContext.application = context
        PDFBoxResourceLoader.init(context)
        val file = File(context.cacheDir, name)
        PDDocument().use { doc -> repeat(pages) { doc.addPage(PDPage()) }; doc.save(file) }
        return ParcelableRecord(file.length(), name, file.path, 0L, 0L, file.path)
    }

    private fun encrypt(record: ParcelableRecord, password: String): ParcelableRecord {
        PDDocument.load(File(record.path)).use { d ->
            d.protect(StandardProtectionPolicy(password, password, AccessPermission()).apply { encryptionKeyLength = 128 })
            d.save(File(record.path))
        }
        return record
    }

    // What AllDocumentFocus.onCreate sets after its stop (:580): the document store, which the pickers read.
    @Before
    fun setUp() {
        AllDocumentFocus.viewModel = home.FileListViewModel()
    }

    private fun renameDialog(act: androidx.fragment.app.FragmentActivity): RenameDialogFragment {
        ShadowLooper.idleMainLooper()
        return act.supportFragmentManager.fragments.filterIsInstance<RenameDialogFragment>().single()
    }

    private fun enterName(dialog: RenameDialogFragment, name: String) {
        val binding = dialog.binding() as RenameDialogBinding
        (binding.contentBinding.editText as android.widget.EditText).setText(name)
        binding.secondButton.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Merge: the picked files, reordered by a drag, go on through the confirm button and the name dialog to MergePageAct. */
    @Test
    fun mergeScreenHandsTheReorderedFilesOnToTheMerge() {
        val two = pdf("two.pdf", 2)
        val three = pdf("three.pdf", 3)
        // As MultiSelectClickListener hands on the checked files.
        val intent = c_2.d(c_2.D(MergeSelectPageAct::class.java), c_2.I("") to arrayListOf(three, two))
        val act = Robolectric.buildActivity(MergeSelectPageAct::class.java, intent).setup().get()
        val binding = act.binding() as ListPanelBinding
        assertTrue(binding.button.isEnabled)

        act.adapter.move(0, 1)
        binding.button.performClick()
        enterName(renameDialog(act), "merged")

        assertEquals(listOf(two, three), act.viewModel.selectedItems)
        val started = shadowOf(act).nextStartedActivity
        assertEquals(MergePageAct::class.java.name, started.component?.className)
        // ActionHandler.kt:166-171: files and output path share the hidden key "", the path is what's left.
        assertEquals(OutputPaths.resolve("merged"), started.getStringExtra(c_2.I("")))
    }

    /** Merge screen: with the intent ActionHandler gives it (the path only, see above), the merge ends without a file,
     *  the progress runs out and the screen hands on to the reader. */
    @Test
    fun mergeScreenEndsInTheReader() {
        val intent = c_2.d(c_2.D(MergePageAct::class.java), c_2.I("") to OutputPaths.resolve("m"))
        val act = Robolectric.buildActivity(MergePageAct::class.java, intent).setup().get()
        waitFor { shadowOf(act).peekNextStartedActivity() != null }

        assertEquals(PDFReaderPageAct::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        assertFalse(File(OutputPaths.resolve("m")).exists())
    }

    /** Merge task: a 2-page and a 3-page PDF give a 5-page PDF; the hidden page keys (PdfMergeTask.kt:62-70) leave its pages empty. */
    @Test
    fun mergeTaskWritesAllPagesOfBothFiles() {
        val two = pdf("a.pdf", 2)
        val three = pdf("b.pdf", 3)
        val out = File(context.cacheDir, "merged.pdf")
        val vm = MergeViewModel()
        vm.pages = listOf(two, three)
        vm.mergeName = out.path

        runTask<ParcelableRecord?> { cont -> PdfMergeTask(vm, cont).mergePdfs() }

        assertEquals(5, PDDocument.load(out).use { it.numberOfPages })
        assertEquals(null, PDDocument.load(out).use { it.getPage(0).cosObject.getDictionaryObject(COSName.MEDIA_BOX) })
    }

    /** The merge's name dialog refuses a name whose file is already there, and starts nothing. */
    @Test
    fun mergeRefusesAnOutputNameThatExists() {
        val intent = c_2.d(c_2.D(MergeSelectPageAct::class.java), c_2.I("") to arrayListOf(pdf("x.pdf", 1), pdf("y.pdf", 1)))
        val act = Robolectric.buildActivity(MergeSelectPageAct::class.java, intent).setup().get()
        File(OutputPaths.resolve("taken")).apply { parentFile!!.mkdirs(); writeText("x") }
        (act.binding() as ListPanelBinding).button.performClick()
        val dialog = renameDialog(act)
        enterName(dialog, "taken")

        assertEquals(View.VISIBLE, (dialog.binding() as RenameDialogBinding).messageView.visibility)
        assertNull(shadowOf(act).nextStartedActivity)
    }

    /** Back on the merge screen asks first: its "Leave" leaves the screen (ActionPromptClickListener kind 1), "Cancel" only closes. */
    @Test
    fun mergeBackPromptsLeaveReadsWhatItDoes() {
        val intent = c_2.d(c_2.D(MergeSelectPageAct::class.java), c_2.I("") to arrayListOf(pdf("x.pdf", 1), pdf("y.pdf", 1)))
        val act = Robolectric.buildActivity(MergeSelectPageAct::class.java, intent).setup().get()
        act.onBackPressed()
        ShadowLooper.idleMainLooper()
        val prompt = act.supportFragmentManager.fragments.filterIsInstance<ActionPromptFragment>().single().binding()
        assertEquals(listOf("Leave", "Cancel"), listOf(prompt.firstButton, prompt.secondButton).map { it.text.toString() })
        prompt.firstButton.performClick()
        assertTrue(act.isFinishing)
    }

    /** Merge of a locked file: the confirm asks for its password, refuses a wrong one, and goes on to the name with the right one. */
    @Test
    fun mergeAsksForTheLockedFilesPasswordAndRefusesAWrongOne() {
        val locked = encrypt(pdf("lockedin.pdf", 2), "pw")
        val intent = c_2.d(c_2.D(MergeSelectPageAct::class.java), c_2.I("") to arrayListOf(locked, pdf("open.pdf", 1)))
        val act = Robolectric.buildActivity(MergeSelectPageAct::class.java, intent).setup().get()
        (act.binding() as ListPanelBinding).button.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<PasswordDialogFragment>().single()

        for (password in listOf("wrong", "pw")) {
            (dialog.binding() as PasswordDialogBinding).passwordInput.editText.setText(password)
            (dialog.binding() as PasswordDialogBinding).negativeButton.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(password == "pw", act.supportFragmentManager.fragments.any { it is RenameDialogFragment })
        }
        assertEquals("pw", locked.note)
    }

    /** The home tools' intent (ActionClickHandler.kt:101-105) puts mode, flag and filter under the hidden key "": the
     *  filter Int is what's left, and SingleSelectPageAct.kt:60-61 can't read it as a SelectionMode. */
    @Test(expected = ClassCastException::class)
    fun singleSelectStopsOnTheToolsIntentsHiddenKeys() {
        val intent = c_2.D(SingleSelectPageAct::class.java)
        c_2.d(intent, c_2.I("") to SelectionMode.EXCLUDE_PAGES)
        c_2.d(intent, c_2.I("") to false)
        c_2.d(intent, c_2.I("") to 1)
        Robolectric.buildActivity(SingleSelectPageAct::class.java, intent).setup()
    }

    /** Split: the file picked in the single-select screen opens the page grid; pages 2 and 4 checked there go on through the button and the name dialog to SplitPageAct. */
    @Test
    fun splitScreenHandsTheCheckedPagesOnToTheSplit() {
        val five = pdf("five.pdf", 5)
        val single = c_2.d(c_2.D(SingleSelectPageAct::class.java), c_2.I("") to SelectionMode.SINGLE_PAGE)
        val picker = Robolectric.buildActivity(SingleSelectPageAct::class.java, single).setup().get()
        picker.openPage(five)
        val intent = shadowOf(picker).nextStartedActivity
        val act = Robolectric.buildActivity(SplitSelectPageAct::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val grid = act.findViewById<android.widget.FrameLayout>(R.id.split_pages).getChildAt(0) as RecyclerView
        grid.measure(1000, 1000); grid.layout(0, 0, 1000, 1000)
        assertEquals(5, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        (act.binding() as SplitSelectBinding).button.performClick()
        enterName(renameDialog(act), "part")

        val started = shadowOf(act).nextStartedActivity
        assertEquals(SplitPageAct::class.java.name, started.component?.className)
        // FileActionLambda.kt:77-79: pages, file and output path share the hidden key "", the path is what's left.
        assertEquals(OutputPaths.resolve("part"), started.getStringExtra(c_2.I("")))
    }

    /** Split screen: with the intent FileActionLambda gives it (the path only), the split ends without a file and hands on to the reader. */
    @Test
    fun splitScreenEndsInTheReader() {
        val intent = c_2.d(c_2.D(SplitPageAct::class.java), c_2.I("") to OutputPaths.resolve("s"))
        val act = Robolectric.buildActivity(SplitPageAct::class.java, intent).setup().get()
        waitFor { shadowOf(act).peekNextStartedActivity() != null }

        assertEquals(PDFReaderPageAct::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        assertFalse(File(OutputPaths.resolve("s")).exists())
    }

    /** Split task: pages 2 and 4 of a 5-page PDF give a 2-page PDF; the hidden page keys (PdfExportCoroutine.kt:58-63) leave its pages empty. */
    @Test
    fun splitTaskWritesTheChosenPages() {
        val five = pdf("five.pdf", 5)
        val out = File(context.cacheDir, "part.pdf")
        val vm = app.solrimex.SplitViewModel()
        vm.pendingResult = five
        vm.items = listOf(1, 3)
        vm.lastMessage = out.path

        runTask<Any?> { cont -> PdfExportCoroutine(vm, cont).export() }

        assertEquals(2, PDDocument.load(out).use { it.numberOfPages })
        assertNull(PDDocument.load(out).use { it.getPage(0).cosObject.getDictionaryObject(COSName.MEDIA_BOX) })
    }

    /** Lock: a password typed in the single-select screen's lock mode re-saves the file; the hidden encryption
     *  options (SaveDocumentLambda.java:58-61) leave it opening without a password. */
    @Test
    fun lockSavesTheFileThroughTheLockDialog() {
        val record = pdf("lock.pdf", 2)
        val before = File(record.path).lastModified()
        File(record.path).setLastModified(before - 10_000)
        val intent = c_2.d(c_2.D(SingleSelectPageAct::class.java), c_2.I("") to SelectionMode.EXCLUDE_PAGES)
        val act = Robolectric.buildActivity(SingleSelectPageAct::class.java, intent).setup().get()
        act.openPage(record)
        ShadowLooper.idleMainLooper()
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<PasswordInputDialog>().single()
        dialog.binding.editText.setText("secret")
        dialog.binding.button.performClick()
        waitFor { record.pinned }

        assertTrue(record.pinned)
        assertTrue(File(record.path).lastModified() > before - 10_000)
        assertFalse(Document.openDocument(record.path).needsPassword())
    }

    /** Unlock: the confirm dialog asks the password; a wrong one is refused (error line, file still locked), the right
     *  one writes the file without its password (PdfDocumentHolder.promptAndAuthenticate, MuPDF's "decrypt" save) and
     *  shows the success sheet (SingleSelectDialogCallback). */
    @Test
    fun unlockRefusesAWrongPasswordAndSavesTheFileWithoutIt() {
        val record = encrypt(pdf("locked.pdf", 2), "pw").apply { pinned = true }
        val intent = c_2.d(c_2.D(SingleSelectPageAct::class.java), c_2.I("") to SelectionMode.DELETE_PAGES)
        val act = Robolectric.buildActivity(SingleSelectPageAct::class.java, intent).setup().get()
        act.openPage(record)
        ShadowLooper.idleMainLooper()
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        val password = dialog.binding.root.findViewById<PasswordView>(R.id.password_view)
        val ok = dialog.binding.root.findViewById<View>(R.id.btn_confirm_ok)

        password.passwordText = "wrong"
        ok.performClick()
        assertEquals(View.VISIBLE, dialog.binding.tvError.visibility)
        assertTrue(Document.openDocument(record.path).needsPassword())
        password.passwordText = "pw"
        ok.performClick()
        waitFor { !record.pinned }
        ShadowLooper.idleMainLooper()

        assertFalse(record.pinned)
        assertTrue(act.supportFragmentManager.fragments.any { it is app.files.dialog.FileDetailsDialogFragment })
        assertFalse(Document.openDocument(record.path).needsPassword())
        assertEquals(2, PDDocument.load(File(record.path)).use { it.numberOfPages })
    }

    /** Single-file picker (lock, unlock, split): the store's PDFs reach its list through the page store
     *  (LoadTrashCoroutine -> LoadSelectablePagesJob); a row tap in split mode opens that file's page grid. */
    @Test
    fun singlePickerListsTheStoresPdfsAndARowTapGoesOn() {
        val files = listOf(pdf("one.pdf", 1), pdf("two.pdf", 2))
        AllDocumentFocus.viewModel.seed(1, files)
        val intent = c_2.d(c_2.D(SingleSelectPageAct::class.java), c_2.I("") to SelectionMode.SINGLE_PAGE)
        val act = Robolectric.buildActivity(SingleSelectPageAct::class.java, intent).setup().get()
        val list = (act.binding() as ListPanelBinding).recyclerView
        list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)

        assertEquals(2, list.childCount)
        list.getChildAt(0).performClick()
        val started = shadowOf(act).nextStartedActivity
        assertEquals(SplitSelectPageAct::class.java.name, started.component?.className)
        assertTrue(started.getParcelableExtra<ParcelableRecord>(c_2.I("")) in files)
    }

    /** Merge picker, opened as the home's tools tile opens it (ActionClickHandler.kt:64, no extras): the store's PDFs are
     *  listed (MultiSelectLoader); a row tap checks one, and the button hands it on to the merge screen. */
    @Test
    fun mergePickerListsTheStoresPdfsAndHandsTheCheckedOneOn() {
        val files = listOf(pdf("one.pdf", 1), pdf("two.pdf", 2))
        AllDocumentFocus.viewModel.seed(1, files)
        val act = Robolectric.buildActivity(MultiSelectPageAct::class.java, c_2.D(MultiSelectPageAct::class.java)).setup().get()
        val binding = act.binding() as ListPanelBinding
        binding.recyclerView.measure(1000, 1000); binding.recyclerView.layout(0, 0, 1000, 1000)

        assertEquals(2, binding.recyclerView.childCount)
        binding.recyclerView.getChildAt(1).performClick()
        binding.button.performClick()
        val started = shadowOf(act).nextStartedActivity
        assertEquals(MergeSelectPageAct::class.java.name, started.component?.className)
        assertEquals(listOf(act.adapter.items[1]), started.getSerializableExtra(c_2.I("")))
    }

    /** Images to PDF: three images give a 3-page PDF (ImagesToPdfCoroutine has no caller; saved here as PdfAnnotator saves). */
    @Test
    fun threeImagesGiveAThreePagePdf() {
        val images = (1..3).map { i ->
            File(context.cacheDir, "img$i.png").apply {
                outputStream().use { Bitmap.createBitmap(40 * i, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        }
        val annotator = PdfAnnotator()
        pdf("unused.pdf", 1) // sets the app context and pdfbox up
        runBlocking { (ImagesToPdfCoroutine(annotator, images, PageSize(210f, 297f), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?).invoke(this) }
        val out = File(context.cacheDir, "images.pdf")
        annotator.document!!.save(out.path, "")

        assertEquals(3, annotator.pageCount)
        assertEquals(3, PDDocument.load(out).use { it.numberOfPages })
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(50); ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) }
    }

    /** Runs a task that ends by resuming a continuation after a media scan (which Robolectric never reports). */
    private fun <T> runTask(block: suspend (CancellableContinuation<T>) -> Unit) {
        var cont: CancellableContinuation<T>? = null
        val waiting = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { suspendCancellableCoroutine<T> { cont = it } }
        runBlocking { block(cont!!) }
        waiting.cancel()
    }
}
