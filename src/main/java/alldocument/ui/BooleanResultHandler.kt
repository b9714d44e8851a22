/*
 * Handles the Boolean result of a password operation on a PDF record. Success marks the record
 * unlocked, overwrites its stored password, shows a success toast and notifies the app context.
 * Failure only shows an error toast. Either way it then destroys the document holder, runs the
 * completion callback and dismisses the password dialog, in that order.
 */
package alldocument.ui

import com.zalvifen.focus.R
import app.data.ParcelableRecord
import app.files.dialog.PasswordInputDialog
import app.docs.PdfDocumentHolder
import util.FileUtils
import com.zalvifen.focus.core.AllDocumentFocus

class BooleanResultHandler(
    val record: ParcelableRecord,
    val holder: PdfDocumentHolder,
    val onDone: () -> Unit,
    val dialog: PasswordInputDialog,
    val mode: Int
) : (Boolean) -> Unit {
    /**
     * Lets the handler be passed wherever a (Boolean) -> Unit callback is expected; each call goes
     * straight to handleResult.
     */
    override fun invoke(success: Boolean) {
        this.handleResult(success)
    }

    fun handleResult(success: Boolean) {
        // Mode 0 and every other value run the same sequence of steps.
        when (this.mode) {
            0 -> {
                if (success) {
                    this.record.isUnlocked = true
                    this.record.password = ""
                    FileUtils.showToast(R.string.msg_password_applied)
                    core.AppContext.get().notifyChanged()
                } else {
                    FileUtils.showToast(R.string.msg_password_failed)
                }

                this.holder.destroy()
                this.onDone.invoke()
                this.dialog.dismiss()
            }

            else -> {
                if (success) {
                    this.record.isUnlocked = true
                    this.record.password = ""
                    FileUtils.showToast(R.string.msg_password_applied)
                    core.AppContext.get().notifyChanged()
                } else {
                    FileUtils.showToast(R.string.msg_password_failed)
                }

                this.holder.destroy()
                this.onDone.invoke()
                this.dialog.dismiss()
            }
        }
    }
}
