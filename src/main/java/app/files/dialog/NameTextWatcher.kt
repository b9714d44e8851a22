package app.files.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** Watches the rename dialog's name field: mode 0 hides the message, mode 1 shows the clear button while there is text. */
class NameTextWatcher(val fragment: RenameDialogFragment, val mode: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> fragment.binding().messageView.visibility = View.GONE
            else -> fragment.binding().contentBinding.clearButton.visibility =
                if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
