package platform

import android.content.Context
import app.GlobalContext

/** The application context, for the connection check. */
object AppContext {
    @JvmStatic
    fun getContext(): Context = GlobalContext.application
}
