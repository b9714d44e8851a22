package lists

import alldocument.ui.CleanerFragment
import android.view.View
import android.view.inputmethod.EditorInfo
import app.core.AppContext
import app.data.ParcelableRecord
import app.focus.SearchFragment
import com.zalvifen.focus.ui.filetab.FileTabPageAct
import org.junit.Assert.assertEquals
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

    /** The file-type page's search button opens the search page over it; the search key filters the store's files
     *  by part of their name, case aside, and a name that matches none shows the empty notice. */
    @Test
    fun searchPageFindsFilesByPartOfTheirNameAndShowsNothingForNoMatch() {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
        com.zalvifen.focus.core.AllDocumentFocus.viewModel = app.filelist.TooltipCallback()
        // Robolectric has no external volume until one is set; a device always has one
        ShadowEnvironment.addExternalDir("sd")
        val report = ParcelableRecord(1, "Annual Report.pdf", "/d/Annual Report.pdf", 1, 1, "application/pdf")
        val notes = ParcelableRecord(2, "notes.txt", "/d/notes.txt", 2, 2, "text/plain")
        val sheet = ParcelableRecord(3, "report-2024.xlsx", "/d/report-2024.xlsx", 3, 3, "application/vnd.ms-excel")
        AppContext.getDocumentStore().showItems(0, listOf(report, notes, sheet))

        val page = Robolectric.buildActivity(FileTabPageAct::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = page.supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment
        list.requireBinding().toolbar.ivMenu.performClick()
        ShadowLooper.idleMainLooper()
        val search = page.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        assertTrue(list.isHidden)
        assertEquals(listOf(report, notes, sheet), search.searchAdapter!!.items)

        val field = search.binding.row.editField as androidx.appcompat.widget.AppCompatEditText
        field.setText("REPORT")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(report, sheet), search.searchAdapter!!.items)
        assertEquals(View.GONE, search.binding.emptyText.visibility)

        field.setText("invoice")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        ShadowLooper.idleMainLooper()
        assertTrue(search.searchAdapter!!.items.isEmpty())
        assertEquals(View.VISIBLE, search.binding.emptyText.visibility)
        assertEquals(View.VISIBLE, search.binding.emptyIcon.visibility)
    }
}
