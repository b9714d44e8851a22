/*
 * Implements the launcher callback as a singleton lambda of arity six whose launch ignores every
 * argument and returns, so calling it has no effect.
 */
package app.callback

import kotlin.jvm.internal.Lambda
import callback.EventLauncher as ResultCallback
import payload.EventPayload as SettingsHandle

object ResultHandler : Lambda<Unit>(6), ResultCallback {
    override fun launch(
        name: Any?,
        type: Any?,
        enabled: Boolean?,
        params: LinkedHashMap<String, Any?>?,
        extras: LinkedHashMap<String, Any?>?,
        handle: SettingsHandle?
    ) {
        // Nothing to do.
    }
}
