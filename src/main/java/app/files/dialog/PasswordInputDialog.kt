/*
 * Builds its binding by hand from dialog_password_input and hands the typed text to onConfirm on
 * each button click. onSubmitListener reads and writes the same field.
 */
package app.files.dialog

import com.zalvifen.focus.R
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
        val view = inflater.inflate(R.layout.dialog_password_input, container, false)
        val button = c_2.Q(R.id.btn_confirm, view) as AppCompatButton?
        val editText = c_2.Q(R.id.edit_password_input, view) as AppCompatEditText?
        if (button == null || editText == null) {
            // The button is checked first, so when both views are missing the message names only
            // the button's id.
            throw NullPointerException(c_2.I("") + view.resources.getResourceName(if (button == null) R.id.btn_confirm else R.id.edit_password_input))
        }
        // The layout's root must be a LinearLayout, or this cast throws.
        return PasswordInputBinding(view as LinearLayout, button, editText)
    }

    override fun initListeners() {
        // The text goes as null when the field has no Editable. With no onConfirm set, a click
        // does nothing.
        binding.button.setOnClickListener { onConfirm?.invoke(binding.editText.text?.toString()) }
    }
}
