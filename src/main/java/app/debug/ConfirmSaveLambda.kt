/*
 * Runs both stages of removing a document's password as one callback type. The mode-1 instance,
 * built from the DialogDoneAction constructor, checks the typed text and, on success, starts a
 * prompt whose result goes to a new mode-0 instance built with the same collaborators. The mode-0
 * instance applies that Boolean outcome to the record by unpinning it and clearing its note, then
 * tears everything down.
 */
package app.debug

import com.zalvifen.focus.R
import app.callbacks.Action
import app.callbacks.Callback
import app.data.ParcelableRecord
import app.docs.PdfDocumentHolder
import app.files.dialog.ConfirmDialog
import util.FileUtils

class ConfirmSaveLambda : Callback {
    private val fragment: DocumentListFragment
    private val item: ParcelableRecord
    private val onConfirm: Action
    private val validator: PdfDocumentHolder
    private val mode: Int
    private val dialog: ConfirmDialog

    constructor(
        validator: PdfDocumentHolder,
        dialog: ConfirmDialog,
        fragment: DocumentListFragment,
        item: ParcelableRecord,
        onConfirm: DialogDoneAction
    ) {
        this.mode = 1
        this.validator = validator
        this.dialog = dialog
        this.fragment = fragment
        this.item = item
        this.onConfirm = onConfirm
    }

    constructor(
        item: ParcelableRecord,
        fragment: DocumentListFragment,
        validator: PdfDocumentHolder,
        onConfirm: Action,
        dialog: ConfirmDialog
    ) {
        this.mode = 0
        this.item = item
        this.fragment = fragment
        this.validator = validator
        this.onConfirm = onConfirm
        this.dialog = dialog
    }

    /**
     * The argument type depends on mode: a Boolean in mode 0 and a String in mode 1; any other
     * type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        if (this.mode == 0) {
            if (p1 as Boolean) {
                this.item.pinned = false
                this.item.note = ""
                FileUtils.showMessage(R.string.msg_password_removed)
                fragment.getViewModel().refresh()
            } else {
                FileUtils.showMessage(R.string.msg_password_failed)
            }
            // Runs on success and failure alike, so the holder is released and the dialog closed
            // whichever way the prompt ended.
            validator.destroy()
            this.onConfirm.invoke()
            dialog.dismiss()
        } else {
            val s = p1 as String
            val a2 = validator.authenticate(s)
            dialog.setProgressVisible(a2)
            if (a2) {
                val activity = fragment.requireActivity()
                val callback = ConfirmSaveLambda(item, fragment, validator, onConfirm, dialog)
                validator.promptAndAuthenticate(activity, s, validator.filePath) { callback.invoke(it) }
            }
        }
        return Unit
    }
}
