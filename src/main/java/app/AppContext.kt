package app

import android.content.Context

/** The application context, for the views that ask for it. */
object AppContext {
    @JvmStatic
    fun get(): Context = GlobalContext.application
}
