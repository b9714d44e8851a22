/*
 * Drives the trash end to end under Robolectric. The first test sets the global singletons and a
 * file-metadata database in memory, then seeds two real files into category 0 of the document
 * store and grants all-files access. It moves the two files to the trash from the file list, then
 * restores one and deletes the other through the trash page's sheets. The other tests use
 * noteInTrash to move one file straight into the trash bin before opening the page. until pumps
 * the main looper between checks so that background work can post its results, and row forces a
 * layout so that rows exist to click.
 */
package trash

import testing.seed
import app.filelist.TooltipCallback
import alldocument.ui.CleanerFragment
import android.app.AppOpsManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.GlobalContext
import app.filemeta.DatabaseHolder
import com.zalvifen.focus.db.FileMetaRoom
import com.zalvifen.focus.core.AllDocumentFocus
import app.ads2.MediaDataLoader
import app.core.AppContext
import app.data.ParcelableRecord
import com.zalvifen.focus.ui.filetab.FileTabPageAct
import com.zalvifen.focus.ui.func.trash.TrashPageAct
import dialog.TrashListDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import ui.trashbin.TrashBinDetailFragment
import ui.trashbin.TrashBinDialog

/** The trash as a new user meets it: two files deleted from a file list land in the trash, one comes back, one goes. */
@RunWith(RobolectricTestRunner::class)
class TrashRunTest {

    /**
     * until returns as soon as check holds. After 150 rounds of idling plus 20 ms it returns
     * without failing, so the assertion that follows reports the problem.
     */
    private fun until(check: () -> Boolean) {
        repeat(150) {
            // Idling first runs callbacks already posted to the main thread, such as list updates
            // from background work, before each check.
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    private fun row(list: RecyclerView, index: Int): android.view.View {
        // Nothing lays out the list in these tests. Measuring and laying it out at 1080 by 1920
        // binds the rows that fit, so a visible index finds its holder; an unbound index fails on
        // the non-null assertion.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun filesDeletedFromTheListAreRestoredOrDeletedForGoodInTheTrash() {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.application = app
        // The store, the screens and the delete path read these singletons, so they are set before
        // any activity starts.
        AllDocumentFocus.context = app
        AllDocumentFocus.viewModel = TooltipCallback()
        DatabaseHolder.instance.database = Room.inMemoryDatabaseBuilder(app, FileMetaRoom::class.java).allowMainThreadQueries().build()
        val dir = File(app.filesDir, "docs").apply { mkdirs() }
        val kept = File(dir, "kept.txt").apply { writeText("kept") }
        val gone = File(dir, "gone.txt").apply { writeText("gone") }
        // seed replaces category 0 with exactly these two records, which point at the real files,
        // so the file list shows two rows.
        AppContext.getDocumentStore().seed(0, listOf(
            ParcelableRecord(1, kept.name, kept.path, 1, kept.length(), "text/plain"),
            ParcelableRecord(2, gone.name, gone.path, 2, gone.length(), "text/plain")))
        ShadowEnvironment.addExternalDir("sdcard")
        // The MANAGE_EXTERNAL_STORAGE app-op is set to allowed for this app's uid and package,
        // alongside the sdcard dir added above.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)

        // The file list: select mode, select all, delete, and "move to trash" in the delete sheet.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MediaDataLoader.startFileTab(0, true, home)
        // The intent that startFileTab started from home is the one used to build the list page,
        // so the page receives the extras it was given.
        val list = Robolectric.buildActivity(FileTabPageAct::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = list.supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment
        CleanerFragment.getBinding(fragment).toolbar.ivPrimary.performClick()
        CleanerFragment.getBinding(fragment).toolbar.ivMenu.performClick()
        // Two is the number of seeded records, so every row was selected.
        assertEquals(2, fragment.adapter.selectedItems.size)
        CleanerFragment.getBinding(fragment).bottomBar.cardStart.performClick()
        until { list.supportFragmentManager.fragments.any { it is TrashBinDialog } }
        (list.supportFragmentManager.fragments.first { it is TrashBinDialog } as TrashBinDialog).binding.firstButton.performClick()
        // Both files must have left their original paths before the trash page opens.
        until { !kept.exists() && !gone.exists() }
        assertFalse(kept.exists())
        assertFalse(gone.exists())
        until { AppContext.getDocumentStore().getTabFiles(0).isEmpty() }
        assertEquals(0, AppContext.getDocumentStore().getTabFiles(0).size)

        // The trash lists both; select all takes both.
        val trash = Robolectric.buildActivity(TrashPageAct::class.java).setup().get()
        // The trash page loads its items asynchronously, so the test waits for both entries.
        until { trash.adapter.items.size == 2 }
        assertEquals(setOf(kept.path, gone.path), trash.adapter.items.map { (it as app.trashbin.SelectableTrashFile).trashBinFile.path }.toSet())
        val header = TrashPageAct.bindingOf(trash).editForm.iconThree
        // Clicking the header icon toggles in turn: the first click enters select mode, the second
        // selects all and the third clears the selection.
        header.performClick()
        header.performClick()
        assertEquals(2, trash.adapter.selectedItems.size)
        header.performClick()
        assertEquals(0, trash.adapter.selectedItems.size)
        // The view model's selection state is turned off before the rows are clicked, and idling
        // lets its observers apply the change.
        trash.vm.selectionState.value = false
        shadowOf(Looper.getMainLooper()).idle()

        // A row opens its sheet; the sheet's restore puts the file back with its content.
        val recycler = TrashPageAct.bindingOf(trash).progressList.recyclerView
        // The row is looked up by path because the test does not rely on the adapter's order.
        val keptAt = trash.adapter.items.indexOfFirst { (it as app.trashbin.SelectableTrashFile).trashBinFile.path == kept.path }
        row(recycler, keptAt).performClick()
        until { trash.supportFragmentManager.fragments.any { it is TrashBinDetailFragment } }
        (trash.supportFragmentManager.fragments.first { it is TrashBinDetailFragment } as TrashBinDetailFragment)
            .binding.cards.secondLayout.performClick()
        // Restore is asynchronous, so the test waits both for the file to reappear and for the
        // list to drop its entry.
        until { kept.exists() && trash.adapter.items.size == 1 }
        assertEquals("kept", kept.readText())
        assertEquals(1, trash.adapter.items.size)

        // The other: the sheet's delete asks first, then deletes it for good; the trash shows its empty state.
        val inBin = File(TrashBinHolder.getConfig().getTrashBinFilesDirectory(), "gone.txt")
        // The deleted file's copy sits in the trash bin directory under its own name until it is
        // deleted for good.
        assertTrue(inBin.exists())
        // After the restore one item remains, so it is at position 0.
        row(recycler, 0).performClick()
        // An earlier detail sheet may still be listed among the fragments, so the test waits for
        // one that is added.
        until { trash.supportFragmentManager.fragments.any { it is TrashBinDetailFragment && it.isAdded } }
        (trash.supportFragmentManager.fragments.first { it is TrashBinDetailFragment } as TrashBinDetailFragment)
            .binding.cards.firstLayout.performClick()
        // Deleting from the sheet first shows a confirming dialog, and its second button goes
        // ahead.
        until { trash.supportFragmentManager.fragments.any { it is TrashListDialog } }
        (trash.supportFragmentManager.fragments.first { it is TrashListDialog } as TrashListDialog).binding.secondButton.performClick()
        until { trash.adapter.items.isEmpty() }
        assertFalse(inBin.exists())
        assertFalse(gone.exists())
        assertTrue(trash.adapter.items.isEmpty())
        // With no items left, the empty-state layout is shown in place of the list.
        assertTrue(TrashPageAct.bindingOf(trash).content.emptyState.emptyLayout.isShown)
    }

    /** Puts note.txt, holding [text], in the trash. */
    private fun noteInTrash(text: String): File {
        // These tests have no setUp, so the helper sets the global application itself before it
        // uses filesDir.
        GlobalContext.application = RuntimeEnvironment.getApplication()
        val file = File(GlobalContext.application.filesDir, "note.txt").apply { writeText(text) }
        // moveToBin is given one entry for note.txt and takes the file from its path into the
        // trash bin.
        TrashBinHolder.getTrashBin().moveToBin(listOf(com.amaze.trashbin.TrashBinFile(file.name, false, file.path, 3)), false, null)
        return file
    }

    /** Back in select mode (the header's Back) leaves select mode; Back again (the system's) leaves the page. */
    @Test
    fun backLeavesSelectModeThenThePage() {
        noteInTrash("note")

        val trash = Robolectric.buildActivity(TrashPageAct::class.java).setup().get()
        until { trash.adapter.items.size == 1 }
        TrashPageAct.bindingOf(trash).editForm.iconThree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // One click on the header icon is enough to enter select mode here.
        assertTrue(trash.adapter.selectionMode)
        TrashPageAct.bindingOf(trash).editForm.iconTwo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(trash.adapter.selectionMode)
        assertFalse(trash.isFinishing)
        // Back goes through the dispatcher, as the system Back does, and with select mode already
        // left it finishes the page.
        trash.onBackPressedDispatcher.onBackPressed()
        assertTrue(trash.isFinishing)
    }

    /** Restoring onto a path that a new file has taken keeps the new file and puts the old one beside it. */
    @Test
    fun restoreOntoATakenPathKeepsBothFiles() {
        val file = noteInTrash("old")
        // The old path is taken again, now by new content, while the trash still holds the old
        // content.
        file.writeText("new")

        val trash = Robolectric.buildActivity(TrashPageAct::class.java).setup().get()
        until { trash.adapter.items.size == 1 }
        TrashPageAct.bindingOf(trash).editForm.iconThree.performClick()
        // The second click selects the single item, so the bottom cards act on it.
        TrashPageAct.bindingOf(trash).editForm.iconThree.performClick()
        val cards = TrashPageAct.bindingOf(trash).cardPair
        // the selection bar's cards read what they do: delete for good (asks first), restore
        assertEquals(listOf("Delete", "Restore"), listOf(cards.firstLayout, cards.secondLayout).map { (it.getChildAt(0) as android.widget.TextView).text.toString() })
        cards.secondLayout.performClick()
        // Restoring onto note.txt, which is taken, yields note (1).txt in the same directory.
        val beside = File(file.parentFile, "note (1).txt")
        until { beside.exists() }

        assertEquals("new", file.readText())
        assertEquals("old", beside.readText())
    }
}
