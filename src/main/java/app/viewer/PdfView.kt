package app.viewer

/** The pager's page view: app.pdf.document.PdfView. */
typealias PdfView = app.pdf.document.PdfView
