package appcontext

import android.content.Context
import app.GlobalContext

/** The application context, for the document screens. */
object AppContext {
    @JvmStatic
    fun get(): Context = GlobalContext.application
}
