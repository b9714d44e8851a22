package app.files.dialog

import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ads.AdDisplayer
import app.lambda.MultiCaseLambda
import app.ui.binding.PasswordDialogBinding
import base.ShowableDialog
import callback.Action
import callback.Callback
import com.zalvifen.focus.ui.view.exittext.PasswordView
import com.bumptech.glide.c_2
import util.FileUtils
import viewbase.ViewBindingBase

class PasswordDialogFragment : ShowableDialog<PasswordDialogBinding>() {
    override fun cancelOnTouchOutside(): Boolean {
        return false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBindingBase {
        val layoutRef: View =
            inflater.inflate(
                2131493257,
                container,
                false
            )
        // Id of the view checked last, reported when it is missing
        var position: Int = 2131296886
        val positiveButton: AppCompatButton? = c_2.Q(2131296886, layoutRef) as AppCompatButton?
        if (positiveButton != null) {
            position = 2131296890
            val negativeButton: AppCompatButton? = c_2.Q(2131296890, layoutRef) as AppCompatButton?
            if (negativeButton != null) {
                position = 2131296953
                if ((c_2.Q(2131296953, layoutRef) as ConstraintLayout?) != null) {
                    position = 2131296960
                    if ((c_2.Q(2131296960, layoutRef) as ConstraintLayout?) != null) {
                        position = 2131297183
                        if ((c_2.Q(2131297183, layoutRef) as AppCompatImageView?) != null) {
                            position = 2131297909
                            val messageText: AppCompatTextView? =
                                c_2.Q(2131297909, layoutRef) as AppCompatTextView?
                            if (messageText != null) {
                                position = 2131297911
                                if ((c_2.Q(2131297911, layoutRef) as AppCompatTextView?) != null) {
                                    position = 2131297913
                                    val positiveText: AppCompatTextView? =
                                        c_2.Q(2131297913, layoutRef) as AppCompatTextView?
                                    if (positiveText != null) {
                                        position = 2131297914
                                        if ((c_2.Q(2131297914, layoutRef) as AppCompatTextView?) != null) {
                                            position = 2131297935
                                            val passwordInput: PasswordView? =
                                                c_2.Q(2131297935, layoutRef) as PasswordView?
                                            if (passwordInput != null) {
                                                return PasswordDialogBinding(layoutRef as LinearLayout, positiveButton, negativeButton,
                                                    messageText, positiveText, passwordInput)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName: String = layoutRef.resources.getResourceName(position)
        throw NullPointerException(c_2.I("") + resourceName)
    }

    var resultCallback: Callback? = null

    override fun setupViews() {
        logEvent(eventName)
        binding.root.setBackgroundResource(if (useDarkTheme) 2131099934 else 2131099935)
        val str: String? = displayText
        if (str != null) {
            val binding: PasswordDialogBinding = binding
            val len: Int = str.length
            // Long texts keep only their first and last 15 characters
            var message: String =
                if (len > 30) str.substring(0, 15) + c_2.I("") + str.substring(
                    len - 15,
                    len
                ) else str
            binding.messageText.setText(getString(2131886911, message))
        }
        val dialog: Dialog? = dialog
        if (dialog != null) {
            dialog.getWindow()?.setSoftInputMode(5)
        }
        binding.passwordInput.requestFocus()
        binding.passwordInput.editText.requestFocus()
        binding.passwordInput.setDoAfterTextChanged(MultiCaseLambda(this, 7))
    }

    override fun setupListeners() {
        binding.negativeButton.setOnClickListener(PromptClickListener(this, 0))
        binding.positiveButton.setOnClickListener(PromptClickListener(this, 1))
    }

    var displayText: String? = null

    var useDarkTheme: Boolean = true

    var eventName: String? = null

    var onDismiss: Action? = null

    fun logEvent(event: String?) {
        if (TextUtils.isEmpty(event)) {
            return
        }
        AdDisplayer.display(event!!, null, null, 14)
    }

    var label: String? = null

    var hint: String? = null

    fun setProgressVisible(visible: Boolean) {
        val binding: PasswordDialogBinding = binding
        val hidden: Boolean = !visible
        val visibility: Int = FileUtils.visibilityFor(hidden)
        binding.positiveText.visibility = visibility
        if (visible) {
            dismiss()
        }
    }

companion object{
    val DEFAULT_VALUE: Int = 0
}
}
