package ui.fragment

import androidx.lifecycle.ViewModel
import app.context.AppContext
import app.data.ParcelableRecord
import com.bumptech.glide.c_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The favourites page: its select-mode state, the selection events of its lists, its label, and the
 *  favourite documents of a type from the document store. */
class ItemListViewModel : ViewModel() {
    val pageSource: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val pageList: MutableSharedFlow<Any?> = MutableSharedFlow()
    val title: String = c_2.I("")

    fun getItems(type: Int): ArrayList<ParcelableRecord> =
        AppContext.getDocumentStore().getTabFiles(type).filterTo(ArrayList()) { it.favorite == true }
}
