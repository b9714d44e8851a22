/*
 * Runs one of two reader updates. Mode 0 enables the text tool when the pdf view supports it on
 * the record's page, using 0 if there is no source; any other mode reloads the record.
 */
package app.pdf

import app.data.ParcelableRecord
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct

class ToolStateUpdater(
    private val activity: PDFReaderPageAct,
    private val item: ParcelableRecord,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> activity.binding.customBar.setTextToolEnable(
                activity.binding.pdfView.supportsTextTool(
                    item.source?.page ?: 0
                )
            )

            else -> activity.loadDocument(item, null, "")
        }
    }
}
