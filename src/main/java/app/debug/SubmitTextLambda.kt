/*
 * Checks typed password text against the document holder and shows progress according to the
 * result; on success it releases the holder, stores the text as the record's note and hands the
 * record to onAccepted.
 */
package app.debug

import app.actions.ActionHandler
import app.callbacks.Callback
import app.data.ParcelableRecord
import app.docs.PdfDocumentHolder
import app.files.dialog.PasswordDialogFragment

class SubmitTextLambda(
    private val validator: PdfDocumentHolder,
    private val dialogHolder: PasswordDialogFragment,
    private val item: ParcelableRecord,
    private val onAccepted: ActionHandler,
    private val mode: Int
) : Callback {

    fun handleInput(s: String) {
        val a = validator.authenticate(s)
        dialogHolder.setProgressVisible(a)
        if (a) {
            validator.destroy()
            item.note = s
            onAccepted.invoke(item)
        }
    }

    override fun invoke(p1: Any?): Any = handleInput(p1 as String)
}
