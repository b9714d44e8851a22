package app.callback

/** Told when the reader's popup menu is shown and dismissed. */
interface PdfDialogCallback {
    fun onShow()

    fun onDismiss()
}
