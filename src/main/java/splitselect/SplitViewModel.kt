package splitselect

import androidx.lifecycle.ViewModel
import app.data.ParcelableRecord
import kotlinx.coroutines.flow.MutableStateFlow

/** The split picker's state: the PDF whose pages are picked, and the page indexes checked so far. */
class SplitViewModel : ViewModel() {
    val selection = MutableStateFlow<ParcelableRecord?>(null)

    /** The name dialog's name for [selection]. */
    val selectedFile: MutableStateFlow<ParcelableRecord?> get() = selection

    val selectedPages = ArrayList<Int>()
}
