package lists

import alldocument.ui.CleanerFragment
import app.core.AppContext
import app.data.ParcelableRecord
import com.zalvifen.focus.ui.filetab.FileTabPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ListTapTest {

    /** A tap on a document of the file-type page marks it (ItemToggleListener kind 1) and opens nothing: no built
     *  list joins a tap to the reader (the opening route, app/list/ItemClickListener, needs classes that are absent). */
    @Test
    fun tapOnADocumentMarksItAndOpensNothing() {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
        com.zalvifen.focus.core.AllDocumentFocus.viewModel = app.filelist.TooltipCallback()
        val pdf = ParcelableRecord(1, "a.pdf", "/d/a.pdf", 1, 1, "application/pdf")
        AppContext.getDocumentStore().showItems(0, listOf(pdf))
        val page = Robolectric.buildActivity(FileTabPageAct::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = page.supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment
        val rows = list.requireBinding().listLayout.recyclerView
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals(true, pdf.flagged)
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
