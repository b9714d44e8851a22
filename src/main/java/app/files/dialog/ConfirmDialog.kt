package app.files.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.ConfirmDialogBinding
import base.ShowableDialog

/** The confirm dialog with a check box and an error line (dialog_confirm). */
class ConfirmDialog : ShowableDialog<ConfirmDialogBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ConfirmDialogBinding.inflate(inflater, container)
}
