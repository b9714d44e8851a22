/*
 * Shows the file action sheet ConfirmDialog2 in a Robolectric activity and drives its actions
 * through ActionClickListener, which picks the action by an integer code: 7 for the star, 3 for
 * delete. setUp sets the global application and an in-memory file-meta database before showing the
 * sheet, then idles the main looper so the fragment is attached. The delete test runs twice in a
 * row, with storage access first denied and then allowed through the app-ops shadow.
 */
package app.files.dialog

import android.app.AppOpsManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import app.data.ParcelableRecord
import app.filemeta.DatabaseHolder
import com.zalvifen.focus.db.FileMetaRoom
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
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileActionsTest {
    private lateinit var activity: FragmentActivity
    private lateinit var sheet: ConfirmDialog2
    /**
     * A real three-byte file, so the record's size of 3 matches what is on disk.
     */
    private val file = File(RuntimeEnvironment.getApplication().filesDir, "report.pdf").apply { writeText("pdf") }

    @Before
    fun setUp() {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
        DatabaseHolder.instance.database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
            FileMetaRoom::class.java).allowMainThreadQueries().build()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        sheet = ConfirmDialog2().apply {
            record = ParcelableRecord(1, "report.pdf", file.path, 1_700_000_000_000, 3, "application/pdf")
        }
        sheet.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The star toggle turns the favourite flag with the view's state; its save stops at the hidden update SQL (FileMetaQueries.kt:29). */
    @Test
    fun starMarksTheDocumentFavourite() {
        val star = View(activity)
        // The star takes the passed view's selected state, and the favourite flag follows it.
        ActionClickListener(sheet, 7).onClick(star)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(star.isSelected)
        assertEquals(true, sheet.record.favorite)
        // The favourite is kept on a source metadata record carrying the file's path.
        assertEquals(file.path, sheet.record.source!!.path)
    }

    /**
     * Sets the all-files-access app op for this app's uid and package; the sheet's storage check
     * reads this mode.
     */
    private fun access(mode: Int) = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.applicationInfo.uid, activity.packageName, mode)

    /** Delete on the sheet: refused with its message without storage access; with it, the caller's delete runs. */
    @Test
    fun deleteNeedsStorageAccessThenRunsTheCallersDelete() {
        var deleted = 0
        sheet.onDone = { deleted++ }
        ShadowEnvironment.addExternalDir("sdcard")
        access(AppOpsManager.MODE_ERRORED)
        ActionClickListener(sheet, 3).onClick(View(activity))
        shadowOf(Looper.getMainLooper()).idle()
        // The refusal is visible only as a toast with that string resource, while onDone stays
        // uncalled.
        assertEquals(activity.getString(2131887031), ShadowToast.getTextOfLatestToast())
        assertEquals(0, deleted)

        access(AppOpsManager.MODE_ALLOWED)
        ActionClickListener(sheet, 3).onClick(View(activity))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, deleted)
        // After a permitted delete the sheet dismisses itself.
        assertFalse(sheet.isAdded)
    }
}
