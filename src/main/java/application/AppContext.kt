package application

import android.content.Context
import app.GlobalContext

/** The application context, for the widget views. */
object AppContext {
    @JvmStatic
    fun context(): Context = GlobalContext.application
}
