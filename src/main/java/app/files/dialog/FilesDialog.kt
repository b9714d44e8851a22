package app.files.dialog

import android.app.Dialog
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity

/** The progress dialog shown while a password job runs on a document. */
class FilesDialog(activity: FragmentActivity) {
    private val dialog = Dialog(activity).apply {
        setContentView(ProgressBar(activity))
        setCancelable(false)
    }

    fun show() = dialog.show()

    fun dismissDialog() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
