package alldocument.ui

import androidx.lifecycle.ViewModel
import app.context.AppContext
import app.data.ParcelableRecord
import com.bumptech.glide.c_2
import kotlinx.coroutines.flow.MutableStateFlow

/** The file-type page (FileTabPageAct / CleanerFragment): the type shown ([position], from the intent), its select
 *  mode (one flow, read as state / isSelecting / allSelected), the event source, and the documents of that type. */
class MainViewModel : ViewModel() {
    var position: Int = 0
    var loading: Boolean = false

    @JvmField
    val state: MutableStateFlow<Boolean> = MutableStateFlow(false)

    @JvmField
    val isSelecting: MutableStateFlow<Boolean> = state

    @JvmField
    val allSelected: MutableStateFlow<Boolean> = state

    @JvmField
    val eventSource: String = c_2.I("")

    /** Whether a document opened from this page is reported (ItemClickListener); nothing turns it off. */
    @JvmField
    var trackingEnabled: Boolean = true

    fun loadDocuments(): ArrayList<ParcelableRecord> = AppContext.getDocumentStore().getTabFiles(position)

    fun getItems(): ArrayList<ParcelableRecord> = loadDocuments()

    val id: Int get() = position
}
