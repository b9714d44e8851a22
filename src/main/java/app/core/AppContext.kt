package app.core

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.GlobalContext
import app.filelist.TooltipCallback

/** The application context and the app-wide document store, for the code that asks for them. */
object AppContext {
    private val store: TooltipCallback by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(GlobalContext.application).create(TooltipCallback::class.java)
    }

    @JvmStatic
    fun get(): Context = GlobalContext.application

    @JvmStatic
    fun getContext(): Context = GlobalContext.application

    @JvmStatic
    fun getDocumentStore(): TooltipCallback = store
}
