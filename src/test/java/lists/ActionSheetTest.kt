package lists

import alldocument.ui.CleanerFragment
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.core.AppContext
import app.data.ParcelableRecord
import app.files.dialog.ConfirmDialog2
import app.focus.SearchFragment
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.filetab.FileTabPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ActionSheetTest {

    /** A search result tapped shows its actions sheet (ItemClickCallback kind 2) with its name; the sheet's first
     *  action (DialogAction 0) starts the document store's intent for the file (TooltipCallback.createOpenIntentForPaths:
     *  a send intent) and closes the sheet. */
    @Test
    fun searchResultTappedShowsItsSheetWhoseFirstActionStartsTheFilesIntent() {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
        com.zalvifen.focus.core.AllDocumentFocus.viewModel = app.filelist.TooltipCallback()
        ShadowEnvironment.addExternalDir("sd")
        val report = ParcelableRecord(1, "Annual Report.pdf", "/d/Annual Report.pdf", 1, 1, "application/pdf")
        AppContext.getDocumentStore().showItems(0, listOf(report))
        val page = Robolectric.buildActivity(FileTabPageAct::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = page.supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment
        list.requireBinding().toolbar.ivMenu.performClick()
        ShadowLooper.idleMainLooper()
        val search = page.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        val rows = search.binding.recycler
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        val sheet = page.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog2>().single()
        assertEquals(report, sheet.record)
        assertEquals("Annual Report.pdf", sheet.requireView().findViewById<TextView>(R.id.sheet_name).text.toString())

        sheet.requireView().findViewById<android.view.View>(R.id.sheet_primary).performClick()
        ShadowLooper.idleMainLooper()

        val started = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, started.action)
        assertEquals(listOf(Uri.fromFile(File(report.path))),
            started.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertFalse(sheet.isAdded)
    }
}
