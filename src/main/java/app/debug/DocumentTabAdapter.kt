/*
 * Backs a ViewPager2 with one page per entry in MimeTypes.categoryCodes and looks up an
 * already-created page fragment by position.
 */
package app.debug

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter as DispatchAdapter
import app.data.MimeTypes

abstract class DocumentTabAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : DispatchAdapter(fragmentManager, lifecycle) {
    val tabIds: Array<Int>
    val fragmentManager: FragmentManager

    init {
        this.fragmentManager = fragmentManager
        tabIds = MimeTypes.categoryCodes
    }

    final override fun getItemCount(): Int {
        return tabIds.size
    }

    /**
     * FragmentStateAdapter tags each page "f" plus its item id, which by default is the position;
     * a missing fragment or one of another type makes the cast throw, and the method returns null.
     */
    fun getFragmentAt(i: Int): DocumentListFragment? {
        try {
            val fragment = fragmentManager.findFragmentByTag("f" + i)
            return fragment as DocumentListFragment
        } catch (unused: Exception) {
            return null
        }
    }
}
