package app.filepick

import app.focus.SearchFragment

/** Runs when the search page's progress sheet closes: shows the outcome of the file task it covered. */
class TaskCancelCallback(
    private val fragment: SearchFragment,
    private val secondary: Boolean,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        fragment.showResult(secondary)
        return Unit
    }
}
