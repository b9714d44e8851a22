package core

import android.content.Context
import app.filelist.TooltipCallback

/** The document store and the application context under the names the document lists use. */
object AppContext {
    @JvmStatic
    fun get(): TooltipCallback = app.core.AppContext.getDocumentStore()

    @JvmStatic
    fun repository(): TooltipCallback = app.core.AppContext.getDocumentStore()

    @JvmStatic
    fun applicationContext(): Context = app.core.AppContext.getContext()
}
