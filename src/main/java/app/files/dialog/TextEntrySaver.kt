package app.files.dialog

import app.pdf.SearchPdfText
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Takes the text typed in the reader's search bar and searches the document for it under a progress dialog. */
class TextEntrySaver(private val activity: PDFReaderPageAct) {
    suspend fun save(text: String) {
        val dialog = SearchPdfDialog()
        dialog.show(activity.supportFragmentManager, null)
        withContext(Dispatchers.IO) { SearchPdfText(dialog, activity, text).invoke() }
    }
}
