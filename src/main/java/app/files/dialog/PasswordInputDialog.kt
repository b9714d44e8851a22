package app.files.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBinding
import app.ui.binding.PasswordInputBinding
import base.ShowableDialog
import com.bumptech.glide.c_2

/** The dialog that asks for a document's new password; its button hands the text to [onConfirm]. */
class PasswordInputDialog : ShowableDialog<PasswordInputBinding>() {
    var onConfirm: ((String?) -> Any?)? = null

    var onSubmitListener: ((String?) -> Any?)?
        get() = onConfirm
        set(value) {
            onConfirm = value
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131493243, container, false)
        val button = c_2.Q(2131296911, view) as AppCompatButton?
        val editText = c_2.Q(2131297063, view) as AppCompatEditText?
        if (button == null || editText == null) {
            throw NullPointerException(c_2.I("") + view.resources.getResourceName(if (button == null) 2131296911 else 2131297063))
        }
        return PasswordInputBinding(view as LinearLayout, button, editText)
    }

    override fun initListeners() {
        binding.button.setOnClickListener { onConfirm?.invoke(binding.editText.text?.toString()) }
    }
}
