package lists

import testing.seed
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import app.data.ParcelableRecord
import app.debug.DocumentListFragment
import app.filelist.ListUpdater
import app.filelist.TooltipCallback
import app.filemeta.DatabaseHolder
import app.filemeta.FileMetaRecord
import app.reader.DocumentReaderFragment
import app.reader.ReaderPageFragment
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.db.FileMetaRoom
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.lifecycle.ViewModelProvider
import app.reader.ReaderViewModel
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import pdfreader.CopyRecordCoroutine
import ui.fragment.EventFragment
import ui.fragment.ItemListFragment

@RunWith(RobolectricTestRunner::class)
class RecentsFavouritesTest {
    private lateinit var store: TooltipCallback
    private val pdfs = listOf(
        ParcelableRecord(1, "a.pdf", "/d/a.pdf", 1, 1, "application/pdf"),
        ParcelableRecord(2, "b.pdf", "/d/b.pdf", 2, 2, "application/pdf"),
        ParcelableRecord(3, "c.pdf", "/d/c.pdf", 3, 3, "application/pdf"),
    )

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        app.GlobalContext.application = context
        // Robolectric has no external volume until one is set; a device always has one
        ShadowEnvironment.addExternalDir("sd")
        store = TooltipCallback()
        AllDocumentFocus.viewModel = store
        DatabaseHolder.instance.database =
            Room.inMemoryDatabaseBuilder(context, FileMetaRoom::class.java).allowMainThreadQueries().build()
        store.seed(1, pdfs)
    }

    /** Hosts a tabbed list page and gives its first tab's (PDF) list once the pager has made it. */
    private fun firstTab(page: androidx.fragment.app.Fragment): DocumentListFragment {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        return page.childFragmentManager.fragments.filterIsInstance<DocumentListFragment>().single()
    }

    /** A file opened in the reader is recorded as recent (CopyRecordCoroutine, PDFReaderPageAct.kt:422) on the copy the
     *  reader got by intent; the row's insert and the read back are hidden SQL (FileMetaQueries.kt:29, FileMetaRoom.java:100),
     *  so the store's file never learns it and the recents page stays empty. */
    @Test
    fun openedFileIsMarkedRecentButTheHiddenSqlKeepsItOffTheRecentsPage() = runBlocking {
        val opened = pdfs[1].copy()
        CopyRecordCoroutine(opened, null).invoke(this)
        assertEquals(true, opened.source!!.recent)
        assertTrue(opened.source!!.time!! > 0)

        store.loadRecentFiles()
        assertNull(pdfs[1].source)
        val recents = firstTab(ReaderPageFragment()) as DocumentReaderFragment
        assertTrue(recents.adapter.items.isEmpty())
    }

    /** With the file-meta rows joined to the files, the recents page lists the recent files of its type, the
     *  favourites page the files marked favourite (ListUpdater, as observeFavorites marks them), the select-mode
     *  page all of them. */
    @Test
    fun recentsAndFavouritesPagesListTheirFilesOfTheType() {
        store.seed(0, pdfs)
        store.onFilesLoaded(listOf(FileMetaRecord("c.pdf", "/d/c.pdf", 5L, 0, null, true)))
        ListUpdater(store, 0).invoke(Pair("/d/a.pdf", true))

        val recents = firstTab(ReaderPageFragment())
        assertEquals(listOf(pdfs[2]), recents.adapter.items)
        val favourites = firstTab(EventFragment()) as ItemListFragment
        assertEquals(listOf(pdfs[0]), favourites.adapter.items)
        // app.ui.search.SearchFragment is no name search: a tabbed page of PdfToolbarFragment lists, all files of a type
        val tabbed = firstTab(app.ui.search.SearchFragment()) as app.pdf.ui.PdfToolbarFragment
        assertEquals(pdfs, tabbed.adapter.items)
    }

    /** The recents page re-made (as a rotation re-makes the home's pages): its type pages come back, and its select mode
     *  set on and off reaches each of them (TabStateCollector -> setSelectionMode) without a throw. */
    @Test
    fun recentsPageRemadeTakesItsSelectModeOnAndOff() {
        val thrown = ArrayList<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> if (thread == Thread.currentThread()) thrown.add(e) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ReaderPageFragment()).commitNow()
        ShadowLooper.idleMainLooper()
        host.recreate()
        ShadowLooper.idleMainLooper()
        val pager = host.get().supportFragmentManager.fragments.filterIsInstance<ReaderPageFragment>().single()
        assertTrue(pager.childFragmentManager.fragments.any { it is DocumentReaderFragment })
        val selectMode = ViewModelProvider(host.get())[ReaderViewModel::class.java].tabState
        selectMode.value = true
        ShadowLooper.idleMainLooper()
        selectMode.value = false
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Throwable>(), thrown)
    }
}
