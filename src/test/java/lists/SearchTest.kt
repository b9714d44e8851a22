package lists

import testing.seed
import alldocument.ui.CleanerFragment
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import app.core.AppContext
import app.data.ParcelableRecord
import app.focus.SearchFragment
import com.zalvifen.focus.ui.filetab.FileTabPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val report = ParcelableRecord(1, "Annual Report.pdf", "/d/Annual Report.pdf", 1, 1, "application/pdf")
    private val notes = ParcelableRecord(2, "notes.txt", "/d/notes.txt", 2, 2, "text/plain")
    private val sheet = ParcelableRecord(3, "report-2024.xlsx", "/d/report-2024.xlsx", 3, 3, "application/vnd.ms-excel")

    /** The store's "all" list holds three files; the file-type page's search button opens the search page over it. */
    private fun openSearch(): Pair<CleanerFragment, SearchFragment> {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
        com.zalvifen.focus.core.AllDocumentFocus.viewModel = app.filelist.TooltipCallback()
        // Robolectric has no external volume until one is set; a device always has one
        ShadowEnvironment.addExternalDir("sd")
        AppContext.getDocumentStore().seed(0, listOf(report, notes, sheet))
        val page = Robolectric.buildActivity(FileTabPageAct::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = page.supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment
        list.requireBinding().toolbar.ivMenu.performClick()
        ShadowLooper.idleMainLooper()
        return list to page.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
    }

    private fun SearchFragment.search(text: String) {
        val field = binding.row.editField as AppCompatEditText
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        ShadowLooper.idleMainLooper()
    }

    /** The search page shows the store's files; the search key filters them by part of their name, case aside,
     *  and a name that matches none shows the empty notice. */
    @Test
    fun searchPageFindsFilesByPartOfTheirNameAndShowsNothingForNoMatch() {
        val (list, search) = openSearch()
        assertTrue(list.isHidden)
        assertEquals(listOf(report, notes, sheet), search.searchAdapter!!.items)

        search.search("REPORT")
        assertEquals(listOf(report, sheet), search.searchAdapter!!.items)
        assertEquals(View.GONE, search.binding.emptyText.visibility)

        search.search("invoice")
        assertTrue(search.searchAdapter!!.items.isEmpty())
        assertEquals(View.VISIBLE, search.binding.emptyText.visibility)
        assertEquals(View.VISIBLE, search.binding.emptyIcon.visibility)
    }

    /** A new list from the store is filtered again by the text searched; the back arrow closes the search page and
     *  shows the page it was opened from again. */
    @Test
    fun storeUpdateIsFilteredByTheSearchTextAndBackReturnsToTheList() {
        val (list, search) = openSearch()
        search.search("report")
        val newer = ParcelableRecord(4, "report-2025.docx", "/d/report-2025.docx", 4, 4, "application/msword")
        AppContext.getDocumentStore().seed(0, listOf(report, notes, sheet, newer))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(report, sheet, newer), search.searchAdapter!!.items)

        search.binding.row.icon.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(search.isAdded)
        assertFalse(list.isHidden)
    }

    /** Back when the page the search was opened from is gone builds that page again, shown in the container
     *  under its class name. */
    @Test
    fun backBuildsTheListPageAgainWhenItIsGone() {
        val (list, search) = openSearch()
        val manager = list.parentFragmentManager
        manager.beginTransaction().remove(list).commitNow()
        search.binding.row.icon.performClick()
        ShadowLooper.idleMainLooper()
        val again = manager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment
        assertTrue(again.requireView().isAttachedToWindow)
    }
}
