/*
 * Builds a two-button prompt from dialog_action_prompt, fills in the message text once the view
 * exists, and wires one button to confirm and both to close.
 */
package dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.ActionPromptBinding
import base.ShowableDialog
import com.zalvifen.focus.R

/** The trash page's confirm dialog: shows its message; OK runs confirmAction, both buttons close it. */
class TrashListDialog : ShowableDialog<ActionPromptBinding>() {
    var confirmAction: (() -> Any?)? = null
    var message: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActionPromptBinding {
        val view = inflater.inflate(R.layout.dialog_action_prompt, container, false) as LinearLayout
        return ActionPromptBinding(view, view.findViewById(R.id.btn_prompt_first), view.findViewById(R.id.btn_prompt_second))
    }

    override fun initViews() {
        // message is read only here, so it must be set before the dialog is shown; later changes
        // are not displayed.
        binding.root.findViewById<AppCompatTextView>(R.id.text_prompt_message).text = message
    }

    override fun initListeners() {
        binding.firstButton.setOnClickListener { dismiss() }
        binding.secondButton.setOnClickListener {
            // confirmAction runs before dismiss, and a null action just closes the dialog.
            confirmAction?.invoke()
            dismiss()
        }
    }
}
