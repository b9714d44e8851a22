package page

/** The pager's page view: app.pdf.document.PdfView. */
typealias PageView = app.pdf.document.PdfView
