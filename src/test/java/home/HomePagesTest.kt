package home

import testing.seed
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.data.ParcelableRecord
import app.debug.BaseTabPagerFragment
import app.docs.SettingValue
import app.filemeta.DatabaseHolder
import androidx.room.Room
import com.zalvifen.focus.db.FileMetaRoom
import app.filepick.ReviewFragment
import app.focus.SearchFragment
import app.pdf.ui.PdfToolbarFragment
import app.reader.ReaderPageFragment
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.ui.main.MainPageAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.dataStore
import ui.fragment.EventFragment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomePagesTest {
    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        app.GlobalContext.application = ctx
        SettingValue.dataStore = ctx.dataStore
        runBlocking { ctx.dataStore.edit { it.clear() } }
        // Robolectric has no external volume until one is set; a device always has one
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sd")
        // What AllDocumentFocus.onCreate sets: context and the file-meta database at :164-174 (before the start's stop at
        // :355), viewModel at :580 (after it)
        AllDocumentFocus.context = ctx
        AllDocumentFocus.viewModel = ViewModelProvider.AndroidViewModelFactory(ctx).create(home.FileListViewModel::class.java)
        DatabaseHolder.instance.database = Room.inMemoryDatabaseBuilder(ctx, FileMetaRoom::class.java).allowMainThreadQueries().build()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** With storage access granted, the home's start scans (LoadPagesCoroutine -> FileScanner on the IO pool) into
     *  the document store, and the files page lists what was found. The first scan stops at the hidden name of the
     *  bundled samples archive (FileScanner.kt:92); the flag that it sets after unpacking them is set here. MediaStore's
     *  volume name and columns are hidden too (FileScanner.kt:67, ResourceHolder's projection), so the files found are
     *  those of the samples folder, whose hidden name ("") makes it filesDir itself. */
    @Test
    fun grantedStorageIsScannedIntoTheHomeLists() {
        SettingValue("", false).update(true)
        val files = RuntimeEnvironment.getApplication().filesDir
        File(files, "report.pdf").writeBytes("%PDF-1.4\n%%EOF\n".toByteArray())
        File(files, "notes.txt").writeText("notes")
        val act = Robolectric.buildActivity(MainPageAct::class.java).setup().get()
        MainPageAct.getBinding(act).navigateBar.binding.fourthTab.performClick()
        idle()
        // MIME types are hidden too: each starts with the hidden image prefix (MimeTypes.kt:64), so all go under "other" (6)
        all(act.supportFragmentManager).filterIsInstance<app.ui.search.SearchFragment>().single().requireBinding().viewPager.currentItem = 5
        idle()
        val other = all(act.supportFragmentManager).filterIsInstance<PdfToolbarFragment>().single { it.filterState.fileType == 6 }
        for (i in 0 until 200) {
            idle()
            if (other.adapter.items.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(setOf("report.pdf", "notes.txt"), other.adapter.items.map { it.title }.toSet())
    }

    /** Each bottom-bar tab shows its page (the pager's current, resumed one): recents, favourites, then the files page
     *  of all documents. */
    @Test
    fun bottomBarTabsShowRecentsFavouritesAndFiles() {
        val act = Robolectric.buildActivity(MainPageAct::class.java).setup().get()
        val bar = MainPageAct.getBinding(act).navigateBar.binding
        val shown = listOf(bar.secondTab, bar.thirdTab, bar.fourthTab).map { tab ->
            tab.performClick()
            idle()
            all(act.supportFragmentManager).filterIsInstance<BaseTabPagerFragment>()
                .single { it.isResumed }.javaClass
        }
        assertEquals(listOf(ReaderPageFragment::class.java, EventFragment::class.java, app.ui.search.SearchFragment::class.java), shown)
    }

    /** The tools page's search bar opens the search page over it, on screen, and it finds the store's files by name. */
    @Test
    fun searchBarShowsTheSearchPageWhichFinds() {
        val report = ParcelableRecord(1, "Annual Report.pdf", "/d/Annual Report.pdf", 1, 1, "application/pdf")
        val notes = ParcelableRecord(2, "notes.txt", "/d/notes.txt", 2, 2, "text/plain")
        AllDocumentFocus.viewModel.seed(0, listOf(report, notes))
        val act = Robolectric.buildActivity(MainPageAct::class.java).setup().get()
        idle()
        val tools = all(act.supportFragmentManager).filterIsInstance<ReviewFragment>().single()
        tools.binding.topBar.barLayout.performClick()
        idle()
        val search = all(act.supportFragmentManager).filterIsInstance<SearchFragment>().single()
        assertTrue(tools.isHidden)
        assertTrue(search.requireView().isShown)
        val field = search.binding.row.editField as AppCompatEditText
        field.setText("report")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals(listOf(report), search.searchAdapter!!.items)
    }

    /** The files page's type bar has a tab per type, named as the home's type tiles name them; a tap on one shows that
     *  type's files and colours the selected tab as that type. */
    @Test
    fun typeTabsNameTheTypesAndATapShowsThatType() {
        AllDocumentFocus.viewModel.seed(6, listOf(ParcelableRecord(1, "notes.txt", "/d/notes.txt", 1, 1, "text/plain")))
        val act = Robolectric.buildActivity(MainPageAct::class.java).setup().get()
        MainPageAct.getBinding(act).navigateBar.binding.fourthTab.performClick()
        idle()
        val page = all(act.supportFragmentManager).filterIsInstance<app.ui.search.SearchFragment>().single()
        val bar = page.requireBinding().tabLayout
        assertEquals(listOf("PDF", "Word", "Excel", "PPT", "TXT", "Images"), (0 until bar.tabCount).map { bar.getTabAt(it)!!.text.toString() })
        bar.getTabAt(5)!!.view.performClick()
        idle()
        assertEquals(5, page.requireBinding().viewPager.currentItem)
        assertEquals(act.getColor(com.zalvifen.focus.R.color.tab_selected_6),
            bar.tabTextColors!!.getColorForState(intArrayOf(android.R.attr.state_selected), 0))
        val other = all(act.supportFragmentManager).filterIsInstance<PdfToolbarFragment>().single { it.filterState.fileType == 6 }
        assertEquals(listOf("notes.txt"), other.adapter.items.map { it.title })
    }
}
