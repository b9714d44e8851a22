package app.files.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.events.ClickDispatcher
import app.lambda.MultiCaseLambda
import app.ui.binding.ConfirmDialogBinding
import base.ShowableDialog
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.view.exittext.PasswordView

/** The confirm dialog with a check box and an error line (dialog_confirm); with a [callback], the unlock dialog that asks a password. */
class ConfirmDialog : ShowableDialog<ConfirmDialogBinding>() {
    var onConfirm: () -> Any? = {}

    var callback: ((String?) -> Any?)? = null

    /** [callback] under the name the document cleaner gives it. */
    var onSubmitListener: ((String?) -> Any?)?
        get() = callback
        set(value) {
            callback = value
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ConfirmDialogBinding.inflate(inflater, container)

    /** OK runs [onConfirm] when the box is checked, then closes (ClickDispatcher case 4); with a [callback], the password
     *  field takes the box's place and OK hands its text to the callback, which closes the dialog on a right one. */
    override fun initListeners() {
        val ok = binding.root.findViewById<View>(R.id.btn_confirm_ok)
        val submit = callback ?: return ok.setOnClickListener(ClickDispatcher(this, 4))
        val password = binding.root.findViewById<PasswordView>(R.id.password_view)
        binding.checkBox.visibility = View.GONE
        password.visibility = View.VISIBLE
        password.setDoAfterTextChanged(MultiCaseLambda(this, 8))
        ok.setOnClickListener { submit(password.passwordText) }
    }

    /** Shows the error line when the entered password was wrong; closes the dialog when it was right. */
    fun setProgressVisible(visible: Boolean) {
        binding.tvError.visibility = if (visible) View.GONE else View.VISIBLE
        if (visible) {
            dismiss()
        }
    }

    /** [setProgressVisible] under the names other callers give it. */
    fun setResult(valid: Boolean) = setProgressVisible(valid)

    fun setPasswordValid(valid: Boolean) = setProgressVisible(valid)
}
