package app.pdf2

/** The thumbnail's page render job: PdfPageSetupJob. */
typealias PageRenderTask = PdfPageSetupJob
