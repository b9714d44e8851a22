/*
 * Unlocks a document from a confirm dialog in two steps, using one class whose mode is set by the
 * order of the constructor arguments. In password mode, the entered string is checked against the
 * document; on success, a second instance in result mode is passed to promptAndAuthenticate. In
 * result mode, a true outcome clears the record's note and pin, shows a details dialog with an
 * undo footer, and starts the deselect and open jobs. Either outcome then releases the document
 * and closes the dialog.
 */
package app.pageselect.jobs

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.select.singleselect.SingleSelectPageAct
import app.docs.PdfDocumentHolder
import app.data.ParcelableRecord
import app.files.dialog.ConfirmDialog
import app.files.dialog.FileDetailsDialogFragment
import util.FileUtils
import kotlinx.coroutines.launch

class SingleSelectDialogCallback : (Any?) -> Unit {
    private val type: Int
    private val document: PdfDocumentHolder
    private val dialog: ConfirmDialog
    private val activity: SingleSelectPageAct
    private val record: ParcelableRecord

    // Receives the entered password
    constructor(
        document: PdfDocumentHolder,
        dialog: ConfirmDialog,
        activity: SingleSelectPageAct,
        record: ParcelableRecord
    ) {
        // Password mode, selected by the constructor that takes the document first.
        type = 1
        this.document = document
        this.dialog = dialog
        this.activity = activity
        this.record = record
    }

    // Receives the result of unlocking the document
    constructor(
        record: ParcelableRecord,
        dialog: ConfirmDialog,
        activity: SingleSelectPageAct,
        document: PdfDocumentHolder
    ) {
        type = 0
        this.record = record
        this.dialog = dialog
        this.activity = activity
        this.document = document
    }

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // The cast throws if the unlock result is not a Boolean.
                when (p1 as Boolean) {
                    true -> {
                        activity.apply {
                            // These are reset before the details dialog and the jobs below read
                            // this record.
                            record.note = ""
                            record.pinned = false
                            FileDetailsDialogFragment().apply {
                                title = com.bumptech.glide.c_2.I("")
                                message = com.bumptech.glide.c_2.I("")
                                footer = this@SingleSelectDialogCallback.activity.getString(R.string.button_undo)
                                fileInfo = record
                                onDismissed = SingleSelectAction(this@SingleSelectDialogCallback.activity, record, 1)
                            }.show(supportFragmentManager)
                            // This job is bound to the dialog's lifecycle scope, so it is
                            // cancelled when the dialog's lifecycle is destroyed.
                            this@SingleSelectDialogCallback.dialog.lifecycleScope.launch {
                                (DeselectPageLauncherJob(this@SingleSelectDialogCallback.activity, record, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
                            }
                            val path = record.path
                            // Both values are read here, after the reset above, so the job gets
                            // plain values rather than the record.
                            val favorites = record.pinned
                            viewModel.viewModelScope.launch { (OpenDocumentJob(path, favorites, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this) }
                        }
                    }
                    else -> {
                        FileUtils.toast(R.string.error)
                    }
                }
                // This runs for both outcomes, so the document is released and the dialog closed
                // even after the error toast.
                document.destroy()
                dialog.dismiss()
            }
            else -> {
                val password = p1 as String
                val valid = document.authenticate(password)
                // The dialog is told the check result on every attempt, whether the password was
                // valid or not.
                dialog.setPasswordValid(valid)
                if (valid) {
                    // The argument order picks the result-mode constructor, which reuses this
                    // dialog and document.
                    val callback = SingleSelectDialogCallback(record, dialog, activity, document)
                    document.promptAndAuthenticate(activity, password, document.filePath, callback)
                }
            }
        }
    }


}
