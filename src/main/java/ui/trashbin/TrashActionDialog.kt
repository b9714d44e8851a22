/*
 * Inflates the shared action-prompt layout, fills in the trash-prompt texts and wires each button
 * to its action. Both buttons then close the dialog.
 */
package ui.trashbin

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.callbacks.Action
import app.ui.binding.ActionPromptBinding
import base.ShowableDialog
import com.bumptech.glide.c_2
import com.zalvifen.focus.R

/** A two-choice dialog over selected documents: its first button runs [onPrimary], its second [onSecondary]. */
class TrashActionDialog : ShowableDialog<ActionPromptBinding>() {
    var onPrimary: Action? = null
    var onSecondary: Action? = null

    /**
     * Binds by hand: it inflates the layout without attaching it, looks up the two buttons and
     * wraps the root with them in an ActionPromptBinding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_action_prompt, container, false)
        val first = c_2.Q(R.id.btn_prompt_first, view) as AppCompatButton?
        val second = c_2.Q(R.id.btn_prompt_second, view) as AppCompatButton?
        if (first == null || second == null) {
            // If either button is missing, the exception names the resource of the first missing
            // id, checking btn_prompt_first before btn_prompt_second.
            throw NullPointerException(c_2.I("") + view.resources.getResourceName(if (first == null) R.id.btn_prompt_first else R.id.btn_prompt_second))
        }
        // The cast requires the layout's root to be a LinearLayout, or a ClassCastException
        // follows.
        return ActionPromptBinding(view as LinearLayout, first, second)
    }

    /** The row sheet's delete prompt of the document lists: [onPrimary] deletes for good, [onSecondary] moves to the trash. */
    override fun initViews() {
        binding.root.findViewById<AppCompatTextView>(R.id.text_title).setText(R.string.label_trash_bin_title)
        binding.root.findViewById<AppCompatTextView>(R.id.text_prompt_message).setText(R.string.trash_prompt_message)
        binding.firstButton.setText(R.string.trash_prompt_delete)
        binding.secondButton.setText(R.string.trash_prompt_move)
    }

    override fun initListeners() {
        // A null action is skipped, so the button still closes the dialog.
        binding.firstButton.setOnClickListener {
            onPrimary?.invoke()
            dismiss()
        }
        // The second button is labelled "move", so onSecondary must be the move-to-trash action.
        binding.secondButton.setOnClickListener {
            onSecondary?.invoke()
            dismiss()
        }
    }
}
