/*
 * Forwards each platform back-animation step to one of the four lambdas given at construction.
 * Start and progress events are wrapped in androidx's BackEventCompat before being passed on, so
 * those lambdas receive the compat type typed as Any?. Invoke and cancel carry no event.
 */
package app.back

import android.window.BackEvent
import android.window.OnBackAnimationCallback
import androidx.activity.BackEventCompat

/** The OnBackAnimationCallback of androidx.activity's OnBackPressedDispatcher (API 34): hands each step to its lambda. */
class SheetHolder(
    private val started: (Any?) -> Unit,
    private val progressed: (Any?) -> Unit,
    private val invoked: () -> Unit,
    private val cancelled: () -> Unit
) : OnBackAnimationCallback {
    override fun onBackStarted(backEvent: BackEvent) {
        started(BackEventCompat(backEvent))
    }

    override fun onBackProgressed(backEvent: BackEvent) {
        progressed(BackEventCompat(backEvent))
    }

    override fun onBackInvoked() {
        invoked()
    }

    override fun onBackCancelled() {
        cancelled()
    }
}
