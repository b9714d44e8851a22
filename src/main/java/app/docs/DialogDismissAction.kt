/*
 * Wraps a dialog and a result callback as one (Boolean) -> Unit, so finishing closes the dialog
 * before the result is reported.
 */
package app.docs

import app.files.dialog.FilesDialog

class DialogDismissAction(private val dialog: FilesDialog, private val callback: (Boolean) -> Unit, private val mode: Int) : (Boolean) -> Unit {

    fun dismissAndNotify(success: Boolean) {

            dialog.dismissDialog()

        callback( success)
    }

    override fun invoke(p1: Boolean) {
        dismissAndNotify( p1)
    }

}
