/*
 * Finishes a print that started after a password prompt. On success it sends the prepared file to
 * the print manager and then releases the document holder; on failure it throws instead.
 */
package app.pdf

import android.print.PrintManager
import app.docs.PdfDocumentHolder
import app.document.PrintDocAdapter
import app.service.ServiceProvider
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.bumptech.glide.c_2

internal class PrintCallback(
    private val activity: PDFReaderPageAct,
    private val jobName: String,
    private val filePath: String,
    private val pageCount: Int,
    private val document: PdfDocumentHolder
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The print job is named by the current time in milliseconds; jobName is only passed to
        // the adapter.
        if (success) {
            (ServiceProvider(activity.activityContext, 9).service as PrintManager?)
                ?.print(
                    System.currentTimeMillis().toString(),
                    PrintDocAdapter(jobName, filePath, pageCount), null
                )
            document.destroy()
        } else throw Exception(c_2.I(""))
    }
}
