/*
 * Robolectric tests of file operations in a temporary directory: moveFile's rename rules, and the
 * delete lambda run as a coroutine block on the IO dispatcher. Each test sets the global
 * application before calling the file helpers.
 */
package app.docs

import app.data.ParcelableRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class FileOpsTest {
    /**
     * JUnit builds a new instance per test method, so each test gets its own directory.
     */
    private val dir: File = Files.createTempDirectory("ops").toFile()

    /** Rename moves the file when the new name is free, keeps it when taken, and a same-name rename is a no-op. */
    @Test
    fun renameMovesOnlyToAFreeName() {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
        val old = File(dir, "a.pdf").apply { writeText("pdf") }
        val taken = File(dir, "c.pdf").apply { writeText("other") }

        // The target already exists, so the move returns false and a.pdf stays for the later
        // steps.
        assertFalse(FileUtils.moveFile(old.path, taken.path, true))
        assertTrue(FileUtils.moveFile(old.path, old.path, true))
        assertTrue(FileUtils.moveFile(old.path, File(dir, "b.pdf").path, true))
        assertFalse(old.exists())
        assertEquals("pdf", File(dir, "b.pdf").readText())
    }

    /** Delete of the selected records removes their files and answers the paths removed. */
    @Test
    fun deleteRemovesTheSelectedFiles() = runBlocking {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
        val file = File(dir, "x.docx").apply { writeText("doc") }
        val record = ParcelableRecord(1, "x.docx", file.path, 0, 3, "application/msword")
        // y.docx is never written, so only the first record's path can come back as removed.
        val missing = ParcelableRecord(2, "y.docx", File(dir, "y.docx").path, 0, 3, "application/msword")

        // The lambda is a suspend block; the cast lets the test pass it straight to withContext
        // and read its result as the removed paths.
        @Suppress("UNCHECKED_CAST")
        val deleted = withContext(Dispatchers.IO, DeleteFilesLambda(listOf(record, missing), FileUtils, null)
            as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as List<String>

        assertEquals(listOf(file.path), deleted)
        assertFalse(file.exists())
    }
}
