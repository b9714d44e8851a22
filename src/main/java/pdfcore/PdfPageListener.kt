package pdfcore

/** The viewer's undo/redo state listener: navigation.PageNavigationListener. */
typealias PdfPageListener = navigation.PageNavigationListener
