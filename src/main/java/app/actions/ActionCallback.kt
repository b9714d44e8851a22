package app.actions

import app.listener.Listener

/** Runs [action] once the placement's ad has closed or failed to show. */
class ActionCallback(private val action: () -> Unit, private val kind: Int) : Listener() {
    override fun onAdShowFailed(code: Int, message: String?) {
        action()
    }

    override fun onAdClosed() {
        action()
    }
}
