package app.pdf2

/** The thumbnail strip's document loader: PdfDocumentLoader. */
typealias DocumentLoadTask = PdfDocumentLoader
