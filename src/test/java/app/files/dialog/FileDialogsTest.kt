/*
 * Drives three dialogs in a Robolectric host: ListState renames a record's file, a plain
 * RenameDialogFragment hands a typed name to onNameChecked, and FileDetailsDialogFragment displays
 * a record. Each dialog is shown through the fragment manager, and the main looper is idled so its
 * binding exists before use. The enter helper types into the edit text, clicks the second button
 * as confirm, then idles so any dismissal finishes. Files live in one temp directory, so a rename
 * can only collide with files the test itself created.
 */
package app.files.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import app.data.ParcelableRecord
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
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class FileDialogsTest {

    private val dir: File = Files.createTempDirectory("rename").toFile()
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Writes one byte, so the record's size is 1; the details test looks for "1 B" because of
     * this.
     */
    private fun record(name: String) =
        File(dir, name).apply { writeText("x") }.let { ParcelableRecord(1, name, it.path, 1_700_000_000_000, it.length(), "application/pdf") }

    /**
     * Generic, so callers keep the subclass type and can use its own members afterwards.
     */
    private fun <T : RenameDialogFragment> show(dialog: T): T {
        dialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun RenameDialogFragment.enter(name: String) {
        (binding().contentBinding.editText as AppCompatEditText).setText(name)
        binding().secondButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Rename from a list: the file gets the new name on disk, the record follows, onDone runs, the dialog closes. */
    @Test
    fun renameMovesTheFileAndUpdatesTheRecord() {
        val rec = record("report.pdf")
        var done = 0
        // The edit text starts out filled with the record's current title.
        val dialog = show(ListState().apply { this.record = rec; onDone = { done++ } })
        assertEquals("report.pdf", (dialog.binding().contentBinding.editText as AppCompatEditText).text.toString())

        dialog.enter("renamed.pdf")

        // Only the name part changes; the file stays in the same directory.
        assertFalse(File(dir, "report.pdf").exists())
        assertTrue(File(dir, "renamed.pdf").exists())
        assertEquals("renamed.pdf", rec.title)
        assertEquals(File(dir, "renamed.pdf").path, rec.path)
        assertEquals(1, done)
        assertFalse(dialog.isAdded)
    }

    /** A name that another file has, or a blank one, renames nothing and keeps the dialog open. */
    @Test
    fun existingOrBlankNameIsRefused() {
        val rec = record("a.pdf")
        record("b.pdf")
        var done = 0
        val dialog = show(ListState().apply { this.record = rec; onDone = { done++ } })

        // An existing name and then only spaces: neither attempt may rename, call onDone or close
        // the dialog.
        dialog.enter("b.pdf")
        dialog.enter("  ")

        assertTrue(File(dir, "a.pdf").exists())
        assertEquals("a.pdf", rec.title)
        assertEquals(0, done)
        assertTrue(dialog.isAdded)
    }

    /** The output-name dialog hands a non-blank name to its check, which may show an error in it. */
    @Test
    fun outputNameDialogHandsTheNameToItsCheck() {
        val names = ArrayList<Any?>()
        // currentName seeds the field, and onNameChecked collects each name that passes the blank
        // check.
        val dialog = show(RenameDialogFragment().apply { currentName = "merged"; onNameChecked = { names.add(it) } })
        // A single space is blank and never reaches the callback, so only "out" is collected.
        dialog.enter(" ")
        dialog.enter("out")
        // showError makes the message view visible with the given text.
        dialog.showError("exists")

        assertEquals(listOf<Any?>("out"), names)
        assertEquals(View.VISIBLE, dialog.binding().messageView.visibility)
        assertEquals("exists", dialog.binding().messageView.text.toString())
    }

    /** The details dialog shows the record's name and its date and size; its second button runs onDismissed and closes. */
    @Test
    fun detailsShowTheRecordAndConfirmRunsTheCallback() {
        val rec = record("notes.pdf")
        var confirmed = 0
        // fileInfo supplies the title and details lines, and footer fills footerText.
        val dialog = FileDetailsDialogFragment().apply { fileInfo = rec; footer = "footer"; onDismissed = { confirmed++ } }
        dialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("notes.pdf", dialog.binding().info.titleView.text.toString())
        assertTrue(dialog.binding().info.detailsView.text.toString().contains("1 B"))
        assertEquals("footer", dialog.binding().footerText.text.toString())
        dialog.binding().secondButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertFalse(dialog.isAdded)
    }
}
