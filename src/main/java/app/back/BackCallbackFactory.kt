/*
 * Turns four plain back-gesture lambdas into an OnBackInvokedCallback by wrapping them in a
 * SheetHolder, in the order started, progressed, invoked, cancelled.
 */
package app.back

import android.window.OnBackInvokedCallback

object BackCallbackFactory {

    fun createBackCallback(
        onBackStarted: (Any?) -> Unit,
        onBackProgressed: (Any?) -> Unit,
        onBackInvoked: () -> Unit,
        onBackCancelled: () -> Unit
    ): OnBackInvokedCallback {
        return SheetHolder(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled)
    }
}
