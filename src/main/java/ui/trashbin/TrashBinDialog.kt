/*
 * Binds the shared action-prompt layout, labels the buttons "move" and then "delete", and routes
 * each click to its callback before closing.
 */
package ui.trashbin

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.ActionPromptBinding
import base.ShowableDialog
import com.zalvifen.focus.R

/** The trash-bin choice for the chosen documents: the first button ("Move to trash") runs onNegative, the second
 *  ("Delete for good") onPositive; both close it. */
class TrashBinDialog : ShowableDialog<ActionPromptBinding>() {
    /**
     * Both callbacks stay null until the caller sets them. A null callback leaves its button only
     * closing the dialog.
     */
    var onPositive: (() -> Unit)? = null
    var onNegative: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActionPromptBinding {
        val view = inflater.inflate(R.layout.dialog_action_prompt, container, false) as LinearLayout
        // The two buttons are taken from the layout without checks, so the layout must contain
        // both ids.
        return ActionPromptBinding(view, view.findViewById(R.id.btn_prompt_first), view.findViewById(R.id.btn_prompt_second))
    }

    override fun initViews() {
        binding.root.findViewById<AppCompatTextView>(R.id.text_title).setText(R.string.label_trash_bin_title)
        binding.root.findViewById<AppCompatTextView>(R.id.text_prompt_message).setText(R.string.trash_prompt_message)
        // The text order here must match the listeners below: first is move (onNegative), second
        // is delete (onPositive).
        binding.firstButton.setText(R.string.trash_prompt_move)
        binding.secondButton.setText(R.string.trash_prompt_delete)
    }

    override fun initListeners() {
        binding.firstButton.setOnClickListener {
            onNegative?.invoke()
            dismiss()
        }
        binding.secondButton.setOnClickListener {
            onPositive?.invoke()
            dismiss()
        }
    }
}
