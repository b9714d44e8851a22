/*
 * Moves the reader's page view to the given index; with no page view nothing happens, and any
 * exception is printed, not rethrown.
 */
package app.pdf

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct

internal class DisplayedIndexSetter(private val activity: PDFReaderPageAct) : (Int) -> Unit {
    override fun invoke(index: Int) {
        with(activity) {
            binding.pdfView.run {
                try {
                    pageView?.setDisplayedViewIndex(index)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
