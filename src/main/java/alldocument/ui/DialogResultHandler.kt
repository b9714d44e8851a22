/*
 * Receives the boolean outcome of a document operation started by SelectionCallback and finishes
 * that flow.
 */
package alldocument.ui

import app.data.ParcelableRecord
import app.docs.PdfDocumentHolder
import app.files.dialog.ConfirmDialog
import com.zalvifen.focus.R
import core.AppContext
import util.FileUtils

class DialogResultHandler(
    private val item: ParcelableRecord,
    private val checker: PdfDocumentHolder,
    private val callback: () -> Unit,
    private val dialog: ConfirmDialog,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onResult(p1)
    }

    /**
     * Both kinds follow the same path. On success the record is unpinned, its note is emptied and
     * the repository is saved; on failure only an error toast is shown. In either case the checker
     * is destroyed first, then the callback runs, then the dialog is dismissed, so the callback
     * always runs after checker.destroy().
     */
    fun onResult(success: Boolean) {
        when (kind) {
            0 -> {
                if (success) {
                    val item = item
                    item.pinned = false
                    item.note = ""
                    FileUtils.showToast(R.string.success)
                    AppContext.repository().save()
                } else {
                    FileUtils.showToast(R.string.error)
                }
                checker.destroy()
                callback()
                dialog.dismiss()
            }
            else -> {
                if (success) {
                    val item = item
                    item.pinned = false
                    item.note = ""
                    FileUtils.showToast(R.string.success)
                    AppContext.repository().save()
                } else {
                    FileUtils.showToast(R.string.error)
                }
                checker.destroy()
                callback()
                dialog.dismiss()
            }
        }
    }
}
