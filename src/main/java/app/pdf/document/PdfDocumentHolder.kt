package app.pdf.document

import android.content.Context
import app.pdf4.PageOverlayView
import app.tool.MarkupType

/** The markup overlay of one page view; it knows its page. */
class PdfDocumentHolder(context: Context, @JvmField val pdfView: PdfView) : PageOverlayView(context) {

    val pageView: PdfView get() = pdfView

    var markupType = MarkupType.UNDERLINE

    override fun getType(): MarkupType = markupType
}
