package app.flow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.main.MainViewModel
import app.reader.ReaderPageFragment
import com.zalvifen.focus.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Second page of the home pager: the recents page, in a container that the search page shares; follows the
 *  storage permission of the home screen's view model (StateCollector). */
class StateHolder : Fragment(R.layout.fragment_container) {
    @JvmField
    val stateFlow: Lazy<MainViewModel> = activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tag = ReaderPageFragment::class.java.name
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager.beginTransaction().add(R.id.home_tab_container, ReaderPageFragment(), tag).commit()
        }
        viewLifecycleOwner.lifecycleScope.launch(block = StateCollector(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
