/*
 * Applies a password to a document in two stages through one callback type. The mode-1 instance,
 * built from the DialogDoneAction constructor, passes non-null typed text to promptForPassword
 * with a fresh mode-0 instance as its result handler. The mode-0 instance receives that Boolean
 * and marks the record pinned with an empty note on success. In every case it then destroys the
 * holder, runs onConfirm and dismisses the dialog.
 */
package app.debug

import com.zalvifen.focus.R
import app.callbacks.Action
import app.callbacks.Callback
import app.data.ParcelableRecord
import app.docs.PdfDocumentHolder
import app.files.dialog.PasswordInputDialog
import util.FileUtils

class DeleteConfirmLambda : Callback {
    private val fragment: DocumentListFragment
    private val onConfirm: Action
    private val item: ParcelableRecord
    private val dialog: PasswordInputDialog
    private val validator: PdfDocumentHolder
    private val mode: Int

    constructor(
        validator: PdfDocumentHolder,
        fragment: DocumentListFragment,
        item: ParcelableRecord,
        onConfirm: DialogDoneAction,
        dialog: PasswordInputDialog
    ) {
        this.mode = 1
        this.validator = validator
        this.fragment = fragment
        this.item = item
        this.onConfirm = onConfirm
        this.dialog = dialog
    }

    constructor(
        item: ParcelableRecord,
        fragment: DocumentListFragment,
        validator: PdfDocumentHolder,
        onConfirm: Action,
        dialog: PasswordInputDialog
    ) {
        this.mode = 0
        this.item = item
        this.fragment = fragment
        this.validator = validator
        this.onConfirm = onConfirm
        this.dialog = dialog
    }

    override fun invoke(p1: Any?): Any {
        if (this.mode == 0) {
            if (p1 as Boolean) {
                this.item.pinned = true
                this.item.note = ""
                FileUtils.showMessage(R.string.msg_password_applied)
                fragment.getViewModel().refresh()
            } else {
                FileUtils.showMessage(R.string.msg_password_failed)
            }
            validator.destroy()
            onConfirm.invoke()
            dialog.dismiss()
        } else {
            // Null text is ignored, leaving the dialog open with no prompt started; unlike the
            // password-removal flow, no authenticate check runs first.
            val s = p1 as String?
            if (s != null) {
                validator.promptForPassword(fragment.requireActivity(), s) { DeleteConfirmLambda(item, fragment, validator, onConfirm, dialog).invoke(it) }
            }
        }
        return Unit
    }
}
