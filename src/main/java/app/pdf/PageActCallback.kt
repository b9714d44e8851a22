/*
 * Dispatches a reader callback by type. Type 0 exits the page, and type 1 starts thumbnail
 * preloading on the IO dispatcher, then clears the PDF view. Any other type applies a Boolean
 * reader option in the view model's scope.
 */
package app.pdf

import androidx.lifecycle.viewModelScope
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import app.pdf2.PdfPreloadJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PageActCallback(private val activity: PDFReaderPageAct, private val type: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            // The value is cast to Boolean here even though exiting the page ignores it.
            0 -> handle(p1 as Boolean)
            1 -> {
                // Preloading is skipped when no adapter has been set, but the views are still
                // cleared.
                activity.adapter?.let { adapter ->
                    CoroutineScope(Dispatchers.IO).launch(block = PdfPreloadJob(adapter, null) as suspend CoroutineScope.() -> Unit)
                }
                activity.binding.pdfView.clearViews()

            }
            else -> handle(p1 as Boolean)
        }
    }

    private fun handle(p1: Boolean) {
        when (type) {
            0 -> activity.exitPage()

            else -> {
                activity.viewModel.apply {
                    viewModelScope.launch { ApplyReaderOptionJob(this@apply, p1).invoke() }
                }
            }
        }
    }
}
