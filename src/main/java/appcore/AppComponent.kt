package appcore

import android.content.Context
import app.GlobalContext
import kotlinx.coroutines.flow.MutableSharedFlow

/** The app's component: its context and the document repository. */
object AppComponent {
    private val repository = Repository()

    @JvmStatic
    fun context(): Context = GlobalContext.application

    @JvmStatic
    fun repo(): Repository = repository

    /** The document repository; refresh() asks its lists to load again. */
    class Repository {
        @JvmField
        val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

        fun refresh() {
            changes.tryEmit(Unit)
        }

        /** Takes the files that left (moved to the trash from list [index]) out of every document list. */
        fun update(index: Int, items: List<*>) =
            app.core.AppContext.getDocumentStore().showItems(index, items.filterIsInstance<app.data.FileItem>())
    }
}
