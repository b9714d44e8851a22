package globals

import android.content.Context
import app.GlobalContext

/** The application context and the hook run when the launcher screen first opens. */
object AppGlobals {
    @JvmStatic
    val context: Context
        get() = GlobalContext.application

    @JvmStatic
    var onFirstLaunch: (() -> Unit)? = null
}
