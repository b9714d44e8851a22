package alldocument.ui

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
    override fun invoke(success: Boolean) {
        this.handleResult(success)
    }

    fun handleResult(success: Boolean) {
        when (this.mode) {
            0 -> {
                if (success) {
                    this.record.isUnlocked = true
                    this.record.password = ""
                    FileUtils.showToast(2131886743)
                    core.AppContext.get().notifyChanged()
                } else {
                    FileUtils.showToast(2131886666)
                }

                this.holder.destroy()
                this.onDone.invoke()
                this.dialog.dismiss()
            }

            else -> {
                if (success) {
                    this.record.isUnlocked = true
                    this.record.password = ""
                    FileUtils.showToast(2131886743)
                    core.AppContext.get().notifyChanged()
                } else {
                    FileUtils.showToast(2131886666)
                }

                this.holder.destroy()
                this.onDone.invoke()
                this.dialog.dismiss()
            }
        }
    }
}
