package app.files.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/** Clicks of the rename dialog: mode 0 clears the name, 1 closes the dialog, 2 hands the entered name to [RenameDialogFragment.onNameChecked]. */
class RenameFieldClickListener(val fragment: RenameDialogFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val editText = fragment.binding().contentBinding.editText as AppCompatEditText
        when (mode) {
            0 -> editText.setText("")
            1 -> fragment.dismiss()
            else -> {
                val name = editText.text?.toString().orEmpty().trim()
                if (name.isNotEmpty()) {
                    fragment.onNameChecked?.invoke(name)
                }
            }
        }
    }
}
