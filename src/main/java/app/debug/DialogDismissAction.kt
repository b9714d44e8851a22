package app.debug

import app.files.dialog.ConfirmDialog2

/** Closes a document's actions sheet once the action started from it (rename, unlock, ...) has finished. */
class DialogDismissAction(private val dialog: ConfirmDialog2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
