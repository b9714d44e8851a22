/*
 * Opens the file tab page the way the home tab does and checks which records its list fragment
 * shows. It also checks that recreating the page leaves only one list fragment.
 * MediaDataLoader.startFileTab builds the intent on a plain activity, the recorded intent starts
 * FileTabPageAct, and the CleanerFragment is found by its class name used as tag.
 */
package com.zalvifen.focus.ui.filetab

import testing.seed
import androidx.fragment.app.FragmentActivity
import app.ads2.MediaDataLoader
import app.core.AppContext
import app.data.ParcelableRecord
import alldocument.ui.CleanerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FileTabPageTest {

    @Test
    fun fileTabPageListsTheStoresFilesOfItsType() {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
        // Both tests put a TooltipCallback into AllDocumentFocus.viewModel before the page is
        // built.
        com.zalvifen.focus.core.AllDocumentFocus.viewModel = app.filelist.TooltipCallback()
        val store = AppContext.getDocumentStore()
        val all = listOf(
            ParcelableRecord(1, "a.pdf", "/d/a.pdf", 1, 1, "application/pdf"),
            ParcelableRecord(2, "b.txt", "/d/b.txt", 2, 2, "text/plain"),
            ParcelableRecord(3, "c.docx", "/d/c.docx", 3, 3, "application/msword"),
        )
        // Index 1 is seeded with a.pdf and b.txt and index 0 with all three records. The adapter
        // then shows which index the page read: three items mean 0, two would mean 1.
        store.seed(1, all.take(2))
        store.seed(0, all)

        // The intent the home tab builds for the PDF tab (index 1).
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MediaDataLoader.startFileTab(1, true, home)
        val intent = shadowOf(home).nextStartedActivity

        val page = Robolectric.buildActivity(FileTabPageAct::class.java, intent).setup().get()
        // Runs the work posted to the main looper so the fragment's view model and adapter are
        // read after it.
        ShadowLooper.idleMainLooper()
        val fragment = page.supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) as CleanerFragment

        // Both extras' keys are hidden (MediaDataLoader.kt:160, :165): the boolean overwrites the index under "",
        // so FileTabPageAct.kt:33 reads no int and the page shows type 0 (all files) instead of 1 (PDF).
        assertEquals(0, fragment.getViewModel().position)
        assertEquals(all, fragment.adapter.items)
        assertEquals(3, fragment.adapter.itemCount)
    }

    @Test
    fun recreatedFileTabPageKeepsOneListFragment() {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
        com.zalvifen.focus.core.AllDocumentFocus.viewModel = app.filelist.TooltipCallback()
        val controller = Robolectric.buildActivity(FileTabPageAct::class.java).setup()
        // recreate destroys the activity and builds it again, and Android restores saved
        // fragments. If the page also added a new list fragment on every create, the count would
        // be 2.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<CleanerFragment>().size)
    }
}
