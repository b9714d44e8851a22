package app.reader

import androidx.lifecycle.ViewModel
import app.context.AppContext
import app.data.ParcelableRecord
import com.bumptech.glide.c_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The recents page: its flows (select mode, the pages' selection events), its label, and the recently opened
 *  documents of a type from the document store. */
class ReaderViewModel : ViewModel() {
    val items: MutableStateFlow<Any?> = MutableStateFlow(false)
    val tabState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val pageList: MutableSharedFlow<Any?> = MutableSharedFlow()
    val title: String = c_2.I("")

    fun itemsFor(type: Int): ArrayList<ParcelableRecord> =
        AppContext.getDocumentStore().getTabFiles(type).filterTo(ArrayList()) { it.source?.recent == true }
}
