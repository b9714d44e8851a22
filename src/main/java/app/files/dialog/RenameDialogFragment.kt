/*
 * Edits a name in a dialog that is not full screen. setupContent fills the field with currentName,
 * selects the part before the first occurrence of a c_2.I string, forces the soft keyboard visible
 * and focuses the field. Two NameTextWatcher instances are added, mode 0 before the text is set
 * and mode 1 after, so only the first one sees the initial setText. The clear button and the two
 * action buttons get RenameFieldClickListener modes 0, 1 and 2, and showError reveals a message
 * view.
 */
package app.files.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import app.ui.binding.RenameDialogBinding
import m4.AdConfig2
import com.bumptech.glide.c_2
import functions.Action
import functions.Callback
import viewbinding.ViewBindingBase
import base.ShowableDialog
import ads.AdDisplayer

/**
 * Dialog for editing a name; the current name is shown with its leading part selected.
 */
open class RenameDialogFragment : ShowableDialog<RenameDialogBinding>() {
    companion object {
        const val REQUEST_CODE = 0

        /**
         * A display call is made only for a non-null, non-empty message.
         */
        fun logEvent(fragment: RenameDialogFragment, message: String?) {
            if (message != null && !TextUtils.isEmpty(message)) {
                if (TextUtils.isEmpty(null)) {
                    AdDisplayer.display(message, null, null, 14)
                } else {
                    val params = linkedMapOf<String, Any?>(
                        c_2.I("t+iztg==") to null
                    )
                    AdDisplayer.display(message, AdConfig2.WITH_PARAMS, params, 8)
                }
            }
        }
    }

    var currentName: String = ""
    var onRenamed: Action? = null
    var onNameChecked: Callback? = null
    var filePath: String? = null
    var fileName: String? = null

    override fun isFullScreen(): Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBindingBase {
        return RenameDialogBinding.inflate(inflater, container)
    }

    override fun setupContent() {
        // The file path, not the name, is what goes to logEvent.
        logEvent(this, filePath)
        ((binding() as RenameDialogBinding).contentBinding.editText as AppCompatEditText)
            .addTextChangedListener(NameTextWatcher(this, 0))
        getDialog()?.getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val editText = (binding() as RenameDialogBinding).contentBinding.editText
            as AppCompatEditText
        val existingName = this.currentName
        // Example: if the searched text first occurs at index 5, characters 0 to 4 are selected;
        // if it does not occur, the whole name is selected.
        val matchIndex = existingName.indexOf(c_2.I("fw=="))
        editText.setText(existingName)
        editText.setSelection(0, if (matchIndex == -1) existingName.length else matchIndex)
        editText.requestFocus()
        ((binding() as RenameDialogBinding).contentBinding.editText as AppCompatEditText)
            .addTextChangedListener(NameTextWatcher(this, 1))
    }

    override fun setupListeners() {
        (binding() as RenameDialogBinding).contentBinding.clearButton.setOnClickListener(
            RenameFieldClickListener(this, 0)
        )
        (binding() as RenameDialogBinding).firstButton.setOnClickListener(
            RenameFieldClickListener(this, 1)
        )
        (binding() as RenameDialogBinding).secondButton.setOnClickListener(
            RenameFieldClickListener(this, 2)
        )
    }

    /**
     * Sets the text and makes the message view visible; nothing in this class hides it again.
     */
    fun showError(message: String) {
        (binding() as RenameDialogBinding).messageView.setText(message)
        (binding() as RenameDialogBinding).messageView.setVisibility(View.VISIBLE)
    }
}
