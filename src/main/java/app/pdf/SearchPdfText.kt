/*
 * Searches every page of the open document for the text, keeps the page indexes and match quads of
 * pages with hits, and stores them on the PDF view. The result is null when no document is open or
 * the text is empty. In every case, the page selection update then runs on the main thread with
 * that result.
 */
package app.pdf

import android.text.TextUtils
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.artifex.mupdf.fitz.Quad
import app.files.dialog.SearchPdfDialog
import util.state.ListHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchPdfText(
    private val dialog: SearchPdfDialog,
    private val activity: PDFReaderPageAct,
    private val searchText: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val pdfView = activity.binding.pdfView
        var result: ListHolder? = null
        if (pdfView.core != null && !TextUtils.isEmpty(searchText)) {
            result = ListHolder()
            val count = pdfView.core!!.pageCount
            for (i in 0 until count) {
                val core = pdfView.core!!
                var l: Array<Array<Quad>>? = null
                // loadPage changes the core's current page, so loading and searching each page
                // happen under one lock on the core.
                synchronized(core) {
                    if (core.page != null) {
                        core.loadPage(i)
                        l = core.page!!.search(searchText)
                    }
                }
                // Only pages with at least one match are kept
                if (l != null && l!!.isNotEmpty()) {
                    result.items.add(i)
                    result.tags.add(l)
                }
            }
            if (result.items.isNotEmpty()) {
                // Starts on the first matching page; for example, hits on pages 2 and 5 give 2.
                result.firstCount = result.items[0] as Int
                result.secondCount = 0
            }
            pdfView.setPdfSearchResult(result)
        }
        withContext(Dispatchers.Main) {
            PageSelectionUpdater(activity, result, dialog, null).invokeSuspend(Unit)
        }
    }
}
