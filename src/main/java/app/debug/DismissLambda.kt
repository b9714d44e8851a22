package app.debug

import app.callbacks.Action

/** Runs when the document list's progress sheet closes: shows the outcome prompt of the load it covered. */
class DismissLambda(
    private val fragment: DocumentListFragment,
    private val reload: Boolean,
    private val kind: Int
) : Action {
    override fun invoke(): Any {
        DocumentListFragment.showFocusPrompt(fragment, reload)
        return Unit
    }
}
