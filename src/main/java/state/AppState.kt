package state

import android.app.Application
import app.GlobalContext

/** The app's global application and the hook run when the user unlocks the device. */
object AppState {
    val application: Application?
        get() = GlobalContext.application

    var onUnlock: (() -> Unit)? = null
}
