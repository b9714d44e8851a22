package app.data

import app.filelist.TooltipCallback
import com.zalvifen.focus.core.AllDocumentFocus
import kotlinx.coroutines.flow.MutableSharedFlow

/** The document store's lists by category, each as the flow the store publishes it on. */
class DocumentRepository(private val store: TooltipCallback) {
    fun pagesFor(index: Int): MutableSharedFlow<List<FileItem>> = when (index) {
        1 -> store.tabFlow1
        2 -> store.tabFlow2
        3 -> store.tabFlow3
        4 -> store.tabFlow4
        5 -> store.tabFlow5
        6 -> store.tabFlow6
        else -> store.tabFlow0
    }

    companion object {
        @JvmStatic
        fun getRepository(): DocumentRepository = DocumentRepository(AllDocumentFocus.viewModel)
    }
}
