package ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.debug.DocumentTabAdapter
import app.debug.ListFilterOptions
import app.pdf.ui.PdfToolbarFragment
import app.reader.DocumentReaderFragment

/** The pager of a tabbed document page: one document list per file type, of the page's kind [itemCount]
 *  (0 favourites-style ItemListFragment, 1 PdfToolbarFragment, 2 recents DocumentReaderFragment). */
class ReaderPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val itemCount: Int) :
    DocumentTabAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        val fragment = when (itemCount) {
            0 -> ItemListFragment()
            1 -> PdfToolbarFragment()
            else -> DocumentReaderFragment()
        }
        fragment.arguments = ListFilterOptions(false, false, false, false, tabIds[position], 0).toBundle()
        return fragment
    }
}
