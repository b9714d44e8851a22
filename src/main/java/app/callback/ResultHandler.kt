package app.callback

import kotlin.jvm.internal.Lambda
import app.result.ResultCallback
import app.settings.SettingsHandle

object ResultHandler : Lambda<Unit>(6), ResultCallback {
    override fun onResult(
        name: Any?,
        type: Any?,
        enabled: Boolean?,
        params: LinkedHashMap<Any?, Any?>?,
        extras: LinkedHashMap<Any?, Any?>?,
        handle: SettingsHandle?
    ) {
        // Nothing to do.
    }
}
