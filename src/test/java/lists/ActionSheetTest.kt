package lists

import testing.seed
import alldocument.ui.CleanerFragment
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.ads2.MediaDataLoader
import app.core.AppContext
import app.data.ParcelableRecord
import app.debug.DocumentListFragment
import app.filemeta.DatabaseHolder
import app.filemeta.FileMetaRecord
import app.files.dialog.ConfirmDialog2
import app.focus.SearchFragment
import app.list.ItemViewHolder
import app.reader.ReaderPageFragment
import app.ui.widgets.UnderlinedHintView
import com.zalvifen.focus.R
import com.zalvifen.focus.db.FileMetaRoom
import com.zalvifen.focus.ui.filetab.FileTabPageAct
import com.zalvifen.focus.ui.func.office.OfficeViewePageAct
import com.zalvifen.focus.ui.func.trash.TrashPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import ui.trashbin.TrashBinDetailFragment
import ui.trashbin.TrashActionDialog
import ui.trashbin.TrashBinDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ActionSheetTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var file: File
    private lateinit var doc: ParcelableRecord

    @Before
    fun setUp() {
        app.GlobalContext.application = context
        com.zalvifen.focus.core.AllDocumentFocus.context = context
        com.zalvifen.focus.core.AllDocumentFocus.viewModel = app.filelist.TooltipCallback()
        DatabaseHolder.instance.database =
            Room.inMemoryDatabaseBuilder(context, FileMetaRoom::class.java).allowMainThreadQueries().build()
        // Robolectric has no external volume until one is set; a device always has one
        ShadowEnvironment.addExternalDir("sd")
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.applicationInfo.uid, context.packageName, AppOpsManager.MODE_ALLOWED)
        file = File(context.filesDir, "docs/Annual Report.txt").apply { parentFile!!.mkdirs(); writeText("report") }
        doc = ParcelableRecord(1, file.name, file.path, file.lastModified(), file.length(), "text/plain")
    }

    private fun until(check: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    private fun row(rows: RecyclerView, index: Int): RecyclerView.ViewHolder {
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        ShadowLooper.idleMainLooper()
        return rows.findViewHolderForAdapterPosition(index)!!
    }

    /** The file-type page as the home's type tile opens it (MediaDataLoader.startFileTab), with [doc] in the store. */
    private fun typePage(): FileTabPageAct {
        AppContext.getDocumentStore().seed(0, listOf(doc))
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MediaDataLoader.startFileTab(0, true, home)
        val page = Robolectric.buildActivity(FileTabPageAct::class.java, shadowOf(home).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        return page
    }

    /** A tap on the row's icon shows its actions sheet (ItemClickListener mode 0). */
    private fun sheetOf(rows: RecyclerView, manager: FragmentManager): ConfirmDialog2 {
        (row(rows, 0) as ItemViewHolder).binding.icon.performClick()
        ShadowLooper.idleMainLooper()
        return manager.fragments.filterIsInstance<ConfirmDialog2>().single()
    }

    private fun ConfirmDialog2.tap(id: Int) {
        requireView().findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The search page's row icon shows the sheet with the file's name; its Open (DialogAction 0) starts the viewer
     *  (the store's open intent, FileOpener) and closes the sheet. */
    @Test
    fun searchResultSheetOpensTheFileInTheViewer() {
        val page = typePage()
        val list = page.supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment
        list.requireBinding().toolbar.ivMenu.performClick()
        ShadowLooper.idleMainLooper()
        val search = page.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        val sheet = sheetOf(search.binding.recycler, page.supportFragmentManager)
        assertEquals(doc, sheet.record)
        assertEquals("Annual Report.txt", sheet.requireView().findViewById<TextView>(R.id.sheet_name).text.toString())

        sheet.tap(R.id.sheet_primary)

        assertEquals(OfficeViewePageAct::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertFalse(sheet.isAdded)
    }

    /** The sheet's Delete on the type page shows the delete prompt (TrashBinDialog) as the list's own delete does. */
    private fun deletePrompt(page: FileTabPageAct): TrashBinDialog {
        val list = page.supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment
        sheetOf(list.requireBinding().listLayout.recyclerView, page.supportFragmentManager).tap(R.id.sheet_delete)
        until { page.supportFragmentManager.fragments.any { it is TrashBinDialog } }
        return page.supportFragmentManager.fragments.first { it is TrashBinDialog } as TrashBinDialog
    }

    /** The delete prompt says what it asks and names its buttons' actions; "Move to trash" moves the file into the
     *  bin and off the list, and the banner it leaves names the trash bin that its tap opens; the trash's restore puts it
     *  back on disk and in the store's lists (SheetMath). */
    @Test
    fun sheetDeleteMovesTheFileToTheTrashAndRestoreListsItAgain() {
        val page = typePage()
        val prompt = deletePrompt(page).binding
        assertEquals("Move the chosen files to the trash bin, or delete them for good?",
            prompt.root.findViewById<TextView>(R.id.text_prompt_message).text.toString())
        assertEquals("Move to trash", prompt.firstButton.text.toString())
        assertEquals("Delete for good", prompt.secondButton.text.toString())
        prompt.firstButton.performClick()
        until { !file.exists() && AppContext.getDocumentStore().getTabFiles(0).isEmpty() && banner(page.window.decorView) != null }
        assertFalse(file.exists())
        assertTrue(AppContext.getDocumentStore().getTabFiles(0).isEmpty())
        val hint = banner(page.window.decorView)!! // CleanerFragment.showResult: its tap opens the trash (TrashClickAction 1)
        assertEquals("Moved to the trash bin. Open trash bin", hint.findViewById<TextView>(R.id.tvHint).text.toString())
        hint.performClick()
        assertEquals(TrashPageAct::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        val trash = Robolectric.buildActivity(TrashPageAct::class.java).setup().get()
        until { trash.adapter.items.size == 1 }
        row(TrashPageAct.bindingOf(trash).progressList.recyclerView, 0).itemView.performClick()
        until { trash.supportFragmentManager.fragments.any { it is TrashBinDetailFragment } }
        (trash.supportFragmentManager.fragments.first { it is TrashBinDetailFragment } as TrashBinDetailFragment)
            .binding.cards.secondLayout.performClick()
        until { file.exists() && AppContext.getDocumentStore().getTabFiles(0).isNotEmpty() }
        assertEquals(listOf(file.path), AppContext.getDocumentStore().getTabFiles(0).map { it.path })
    }

    /** The prompt's "Delete for good" deletes the file, not into the trash, and the page and the store's lists drop it. */
    @Test
    fun deleteForGoodLeavesThePageAndTheStoreLists() {
        val page = typePage()
        val list = page.supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment
        deletePrompt(page).binding.secondButton.performClick()
        until { !file.exists() && list.adapter.items.isEmpty() }
        assertFalse(file.exists())
        assertFalse(File(trash.TrashBinHolder.getConfig().trashBinFilesDirectory, file.name).exists())
        assertTrue((0..6).all { AppContext.getDocumentStore().getTabFiles(it).isEmpty() })
        assertTrue(list.adapter.items.isEmpty())
    }

    /** The sheet's Share sends the file with its type, as a content:// uri of the app's FileProvider (c_2.P), which other
     *  apps can read (a file:// uri would not leave the app); so does the list's selection bar, whose cards read Delete
     *  and Share. (One test: FileProvider keeps the first test's data folder for the JVM.) */
    @Test
    fun sheetAndSelectionBarShareHandContentUris() {
        val page = typePage()
        val list = page.supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment
        sheetOf(list.requireBinding().listLayout.recyclerView, page.supportFragmentManager).tap(R.id.sheet_share)

        val shared = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("text/plain", shared.type)
        val uri = Uri.parse("content://com.zalvifen.focus.fileprovider/files/docs/Annual%20Report.txt")
        assertEquals(uri, shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        val bar = list.requireBinding()
        bar.toolbar.ivPrimary.performClick()
        bar.toolbar.ivMenu.performClick()
        assertEquals(listOf("Delete", "Share"), listOf(bar.bottomBar.cardStart, bar.bottomBar.cardEnd).map { (it.getChildAt(0) as TextView).text.toString() })
        bar.bottomBar.cardEnd.performClick()
        val sent = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.action)
        assertEquals(listOf(uri), sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    /** The home's recents page (ReaderPageFragment) with [doc] as a recent file: its list. */
    private fun recents(): DocumentListFragment {
        doc.source = FileMetaRecord(doc.title, doc.path, 1L, 0, null, true)
        AppContext.getDocumentStore().seed(0, listOf(doc))
        AppContext.getDocumentStore().seed(1, listOf(doc))
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val recentsPage = ReaderPageFragment()
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, recentsPage).commitNow()
        ShadowLooper.idleMainLooper()
        return recentsPage.childFragmentManager.fragments.filterIsInstance<DocumentListFragment>().single()
    }

    /** On the recents page, the sheet's "remove from recents" clears the file's recent flag and the page drops it. */
    @Test
    fun removeFromRecentsDropsTheFileFromTheRecentsPage() {
        val recents = recents()
        assertEquals(listOf(doc), recents.adapter.items)

        sheetOf(recents.binding.recyclerView, recents.parentFragmentManager).tap(R.id.sheet_remove_recent)
        until { recents.adapter.items.isEmpty() }

        assertEquals(false, doc.source!!.recent)
        assertTrue(recents.adapter.items.isEmpty())
    }

    /** The recents page's delete prompt (TrashActionDialog) names its buttons as ApplyItemsLambda runs them: the first
     *  deletes for good (PageLoadCoroutine), not into the trash, and the page and the store's lists drop the file; the
     *  second moves to the trash (TrashLoadCoroutine). */
    @Test
    fun recentsDeletePromptNamesWhatItsButtonsDo() {
        val recents = recents()
        sheetOf(recents.binding.recyclerView, recents.parentFragmentManager).tap(R.id.sheet_delete)
        val prompt = recents.parentFragmentManager.fragments.filterIsInstance<TrashActionDialog>().single().binding
        assertEquals(listOf("Delete for good", "Move to trash"), listOf(prompt.firstButton, prompt.secondButton).map { it.text.toString() })
        prompt.firstButton.performClick()
        until { !file.exists() && recents.adapter.items.isEmpty() }
        assertFalse(file.exists())
        assertFalse(File(trash.TrashBinHolder.getConfig().trashBinFilesDirectory, file.name).exists())
        assertTrue((0..6).all { AppContext.getDocumentStore().getTabFiles(it).isEmpty() })
        assertTrue(recents.adapter.items.isEmpty())
    }

    /** The banner (UnderlinedHintView) that a move to the trash leaves on the window, if any. */
    private fun banner(v: View): View? = v.takeIf { it is UnderlinedHintView }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { banner(g.getChildAt(it)) } }
}
