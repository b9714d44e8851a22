package app.select.loader

import ads.AdDisplayer
import androidx.lifecycle.ViewModel
import com.bumptech.glide.c_2
import kotlinx.coroutines.flow.MutableStateFlow

/** The merge picker's state: its filter mode, whether it was opened from the merge screen, the paths already chosen. */
class MultiSelectViewModel : ViewModel() {
    var mode = 0
    var isLoaded = false
    var items: List<String>? = null
    val uiState = MutableStateFlow<Any?>(null)

    /** The loader's names for [mode], [isLoaded] and [items]. */
    val filterMode: Int get() = mode
    val keepPathOrder: Boolean get() = isLoaded
    val selectedPaths: List<String>? get() = items

    companion object {
        @JvmField
        val EXTRA_MODE: String = c_2.I("")

        @JvmField
        val EXTRA_LOADED: String = c_2.I("")

        @JvmField
        val EXTRA_ITEMS: String = c_2.I("")

        /** Logs the picker's opening event [name]. */
        @JvmStatic
        fun load(viewModel: MultiSelectViewModel, name: String) = AdDisplayer.show(name)
    }
}
