package screens

import android.os.Looper
import app.GlobalContext
import com.amaze.trashbin.TrashBinFile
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
import trash.TrashBinHolder

/** The trash screen's jobs: restore the selected files, and delete them for good after the confirm dialog. */
@RunWith(RobolectricTestRunner::class)
class TrashPageActTest {

    private fun trashed(name: String): Pair<File, TrashBinFile> {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.application = app
        val file = File(app.cacheDir, name).apply { writeText(name) }
        val entry = TrashBinFile(file.name, false, file.path, file.length())
        TrashBinHolder.getTrashBin().moveToBin(listOf(entry), false, null)
        return file to entry
    }

    private fun until(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    private fun openAndSelectAll(): TrashPageAct {
        val page = Robolectric.buildActivity(TrashPageAct::class.java).setup().get()
        until { page.adapter.items.size == 1 }
        TrashPageAct.bindingOf(page).editForm.iconThree.performClick()
        TrashPageAct.bindingOf(page).editForm.iconThree.performClick()
        assertEquals(1, page.adapter.selectedItems.size)
        return page
    }

    @Test
    fun restorePutsTheSelectedFileBack() {
        val (file, _) = trashed("restored.txt")
        assertFalse(file.exists())
        val page = openAndSelectAll()

        TrashPageAct.bindingOf(page).cardPair.secondLayout.performClick()

        until { file.exists() }
        assertEquals("restored.txt", file.readText())
    }

    @Test
    fun deleteForGoodRunsAfterTheConfirmDialog() {
        val (file, entry) = trashed("gone.txt")
        val inBin = File(entry.getDeletedPath(TrashBinHolder.getConfig()))
        assertTrue(inBin.exists())
        val page = openAndSelectAll()

        TrashPageAct.bindingOf(page).cardPair.firstLayout.performClick()
        until { page.supportFragmentManager.fragments.any { it is TrashListDialog } }
        val dialog = page.supportFragmentManager.fragments.first { it is TrashListDialog } as TrashListDialog
        dialog.binding.secondButton.performClick()

        until { !inBin.exists() }
        assertFalse(inBin.exists())
        assertFalse(file.exists())
    }
}
