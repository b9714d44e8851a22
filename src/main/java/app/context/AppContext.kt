package app.context

import android.content.Context
import app.filelist.TooltipCallback

/** The application context and the document store under the names the list screens use. */
object AppContext {
    @JvmStatic
    fun getContext(): Context = app.core.AppContext.getContext()

    @JvmStatic
    fun context(): Context = app.core.AppContext.getContext()

    @JvmStatic
    fun getDocumentStore(): TooltipCallback = app.core.AppContext.getDocumentStore()
}
