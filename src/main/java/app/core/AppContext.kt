package app.core

import android.content.Context
import app.GlobalContext
import app.filelist.TooltipCallback

/** The application context and the app-wide document store, for the code that asks for them. */
object AppContext {
    @JvmStatic
    fun get(): Context = GlobalContext.application

    @JvmStatic
    fun getContext(): Context = GlobalContext.application

    @JvmStatic
    fun getDocumentStore(): TooltipCallback = com.zalvifen.focus.core.AllDocumentFocus.viewModel
}
