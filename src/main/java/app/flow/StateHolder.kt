package app.flow

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.main.MainViewModel

/** Second page of the home pager; reads the home screen's view model. */
class StateHolder : Fragment() {
    @JvmField
    val stateFlow: Lazy<MainViewModel> = activityViewModels()
}
