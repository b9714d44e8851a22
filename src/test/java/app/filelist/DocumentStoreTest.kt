/*
 * Exercises the document store TooltipCallback through its updaters, its comparator adapter and
 * its database scan, and checks the per-category lists, the combined list and the flows it
 * publishes. Each test builds a fresh store and backs every record with a real file of the
 * requested byte length, so record sizes are read back from disk. Most flow checks read
 * replayCache, so the store must already have emitted. The collector test instead launches on
 * Dispatchers.Main and idles the main looper so that collector actually runs.
 */
package app.filelist

import testing.seed
import androidx.room.Room
import app.data.MimeTypes
import app.filemeta.DatabaseHolder
import com.zalvifen.focus.db.FileMetaRoom
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import app.data.ParcelableRecord
import app.data.FileItem
import app.filemeta.FileMetaRecord
import app.sheet.SortOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class DocumentStoreTest {

    /**
     * JUnit 4 makes a new instance per test method, so each test gets its own temp directory for
     * its record files.
     */
    private val dir: File = Files.createTempDirectory("docs").toFile()

    /**
     * Writes size zero bytes under name, so file.length() equals size and the record's size field
     * comes from disk. Reusing a name overwrites the earlier file.
     */
    private fun record(id: Long, name: String, modified: Long, size: Int, mime: String): ParcelableRecord {
        val file = File(dir, name).apply { writeBytes(ByteArray(size)) }
        return ParcelableRecord(id, name, file.path, modified, file.length(), mime)
    }

    @Test
    fun newFileIsListedUnderItsCategoryAndPublished() {
        val store = TooltipCallback()
        val pdf = record(1, "report.pdf", 10, 5, "application/pdf")

        ListUpdater(store, 1).invoke(pdf)

        // MimeTypes.categoryOf starts with a hidden prefix test (MimeTypes.kt:63): "" matches every type, so
        // every file lands in category 6 (other) instead of 1 (pdf).
        assertEquals(listOf(pdf), store.filesOfType(6))
        // Category 1 stays empty because the same record landed in category 6.
        assertTrue(store.filesOfType(1).isEmpty())
        assertEquals(listOf(pdf), store.allFiles)
        // single() fails unless the replay cache holds exactly one list, so this one add must
        // leave a single published list for the tab.
        assertEquals(listOf(pdf), store.tabFlow6.replayCache.single())
        assertEquals(1, store.sizesFlow.replayCache.single()[0])
    }

    @Test
    fun aListShownTwiceInOneTurnReachesItsCollectorAsTheLatest() {
        val store = TooltipCallback()
        val a = record(1, "a.pdf", 1, 1, "application/pdf")
        val b = record(2, "b.pdf", 2, 2, "application/pdf")
        val seen = ArrayList<List<FileItem>>()
        // Idling the looper before seeding lets the collector subscribe first; otherwise it could
        // miss the emissions entirely.
        val job = CoroutineScope(Dispatchers.Main).launch { store.tabFlow1.collect { seen.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()

        // Two seeds with no idle between them, so the collector may see only the second list; the
        // test checks just the last value seen.
        store.seed(1, listOf(a))
        store.seed(1, listOf(a, b))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(a, b), seen.last())
        job.cancel()
    }

    @Test
    fun favouriteUpdateMarksTheFileWithThatPathOnly() {
        val store = TooltipCallback()
        val a = record(1, "a.pdf", 1, 1, "application/pdf")
        val b = record(2, "b.pdf", 2, 2, "application/pdf")
        store.seed(1, listOf(a, b))

        // The code-0 updater takes a (path, favourite) pair. The second call names a path no
        // record has and must change nothing.
        ListUpdater(store, 0).invoke(Pair(b.path, true))
        ListUpdater(store, 0).invoke(Pair(File(dir, "none.pdf").path, true))

        assertNull(a.favorite)
        assertEquals(true, b.favorite)
        // Besides the flag, the matching record gains a source metadata record built from its
        // title and path.
        assertEquals(FileMetaRecord("b.pdf", b.path, favorite = true), b.source)
    }

    @Test
    fun sortOrdersOrderByNameDateAndSize() {
        val store = TooltipCallback()
        // Dates 300, 100, 200 and sizes 1, 3, 2 differ per file, so each order below yields one
        // exact sequence.
        val beta = record(1, "Beta.txt", 300, 1, "text/plain")
        val alpha = record(2, "alpha.txt", 100, 3, "text/plain")
        val gamma = record(3, "gamma.txt", 200, 2, "text/plain")
        val files = listOf(beta, alpha, gamma)
        // The adapter's invoke returns Any, so its result is cast to Int to serve as a Comparator.
        fun sorted(order: SortOrder) = files.sortedWith { x, y -> ComparatorAdapter2(store, order, 0).invoke(x, y) as Int }

        // alpha sorts before Beta, so the name comparison ignores case; a case-sensitive one would
        // put uppercase B first.
        assertEquals(listOf(alpha, beta, gamma), sorted(SortOrder.NAME_ASC))
        assertEquals(listOf(gamma, beta, alpha), sorted(SortOrder.NAME_DESC))
        // Newest first: 300 (beta), 200 (gamma), 100 (alpha).
        assertEquals(listOf(beta, gamma, alpha), sorted(SortOrder.DATE_DESC))
        assertEquals(listOf(alpha, gamma, beta), sorted(SortOrder.DATE_ASC))
        // Largest first: 3 (alpha), 2 (gamma), 1 (beta).
        assertEquals(listOf(alpha, gamma, beta), sorted(SortOrder.SIZE_DESC))
        assertEquals(listOf(beta, gamma, alpha), sorted(SortOrder.SIZE_ASC))
        assertEquals(SortOrder.DATE_DESC, TooltipCallback.defaultOrder)

        store.seed(0, files)
        store.applySort(SortOrder.NAME_ASC, true)
        assertEquals(listOf(alpha, beta, gamma), store.tabFlow0.replayCache.single())
        // A null first argument gives null instead of an ordering.
        assertNull(TooltipCallback.compareFiles(store, null, alpha, SortOrder.NAME_ASC))
    }

    @Test
    fun scanOfTheDatabaseStopsAtItsHiddenQueryThenSortsAndPublishesTheLists() = runBlocking {
        // allowMainThreadQueries keeps Room from rejecting queries made on the test thread.
        DatabaseHolder.instance.database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
            FileMetaRoom::class.java).allowMainThreadQueries().build()
        val store = TooltipCallback()
        val old = record(1, "old.pdf", 1, 1, "application/pdf")
        val new = record(2, "new.pdf", 2, 1, "application/pdf")
        store.seed(0, listOf(old, new))

        // The records' query is hidden (FileMetaRoom.java:100): loadAll gives null, so the scan adds nothing.
        store.scanDocuments()

        // The seeded list comes back newest first, new (2) before old (1), which is the DATE_DESC
        // default asserted in the sort test.
        assertEquals(listOf(new, old), store.tabFlow0.replayCache.single())
    }

    @Test
    fun mimeCategoriesRestOnHiddenStrings() {
        // Every MIME constant and the image prefix are hidden (MimeTypes.kt:12-40, 63, 115): all read "".
        assertEquals(6, MimeTypes.categoryOf("application/pdf"))
        assertEquals(6, MimeTypes.categoryOf("text/plain"))
        assertTrue(MimeTypes.isSupported("application/zip"))
        // No MIME type is derived from a .pdf path.
        assertEquals(null, MimeTypes.mimeFromPath(File(dir, "x.pdf").path))
        assertEquals(listOf(1, 2, 3, 4, 5, 6), MimeTypes.categoryCodes.toList())
        assertEquals(2131231445, MimeTypes.iconResFor(1))
        assertEquals(2131231522, MimeTypes.iconResFor(6))
        // Code 9, outside the six category codes, gets the same icon as code 1.
        assertEquals(2131231445, MimeTypes.iconResFor(9))
    }
}
