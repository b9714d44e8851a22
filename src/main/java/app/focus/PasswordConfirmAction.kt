/*
 * One invoke path serves both dialog kinds. The no-argument form, used by the confirm dialog,
 * passes an empty password, and the one-argument form passes the typed text. promptForPassword
 * applies the password to the document and calls back with whether it was saved. The callback then
 * records the password, shows a message, releases the document, runs the after task and dismisses
 * whichever dialog was given.
 */
package app.focus

import com.zalvifen.focus.R
import androidx.fragment.app.Fragment
import app.data.ParcelableRecord
import app.debug.DialogDismissAction
import app.docs.PdfDocumentHolder
import app.files.dialog.ConfirmDialog
import app.files.dialog.PasswordInputDialog
import util.FileUtils

/** The search page's and the document lists' password dialogs' confirm action: saves the document with the typed password (or none), then closes. */
class PasswordConfirmAction private constructor(
    private val document: PdfDocumentHolder,
    private val fragment: Fragment,
    private val record: ParcelableRecord,
    private val afterTask: DialogDismissAction,
    private val confirmDialog: ConfirmDialog?,
    private val inputDialog: PasswordInputDialog?
) : () -> Any?, (String?) -> Any? {

    constructor(
        document: PdfDocumentHolder,
        dialog: ConfirmDialog,
        fragment: Fragment,
        record: ParcelableRecord,
        afterTask: DialogDismissAction,
        kind: Int
    ) : this(document, fragment, record, afterTask, dialog, null)

    constructor(
        document: PdfDocumentHolder,
        fragment: Fragment,
        record: ParcelableRecord,
        afterTask: DialogDismissAction,
        dialog: PasswordInputDialog
    ) : this(document, fragment, record, afterTask, null, dialog)

    /**
     * The confirm dialog has no text field, so it saves with an empty password.
     */
    override fun invoke(): Any? = invoke("")

    override fun invoke(password: String?): Any? {
        // A null password returns at once: nothing is saved, no message is shown and no dialog is
        // dismissed.
        if (password == null) return Unit
        document.promptForPassword(fragment.requireActivity(), password) { saved ->
            if (saved) {
                // The record's note keeps the applied password, even when that password is empty.
                record.note = password
                FileUtils.showMessage(R.string.msg_password_applied)
            } else {
                FileUtils.showMessage(R.string.msg_password_failed)
            }
            // These steps run on both outcomes, so the document is released and the given dialog
            // is closed whether or not the save worked.
            document.destroy()
            afterTask.invoke()
            confirmDialog?.dismiss()
            inputDialog?.dismiss()
        }
        return Unit
    }
}
