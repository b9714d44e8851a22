package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.focus.SearchFragment

/** Posted on the search field once it is laid out: focuses it and opens the keyboard. */
class DeferredRunnable(
    private val fragment: SearchFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        val field = fragment.binding.row.editField
        field.requestFocus()
        val imm = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(field, 0)
    }
}
