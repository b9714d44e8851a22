package app.filelist

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.FileItem
import app.data.MimeTypes
import app.GlobalContext
import app.filemeta.DatabaseHolder
import app.filemeta.FileMetaRecord
import app.sheet.SortOrder
import com.bumptech.glide.c_2
import files.FileOpener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File

/** The app's document store: the files of each of the seven categories (0 all, 1 pdf ... 6 other), their flows and order. */
class TooltipCallback : ViewModel() {

    @JvmField val tabFiles0 = ArrayList<FileItem>()
    @JvmField val tabFiles1 = ArrayList<FileItem>()
    @JvmField val tabFiles2 = ArrayList<FileItem>()
    @JvmField val tabFiles3 = ArrayList<FileItem>()
    @JvmField val tabFiles4 = ArrayList<FileItem>()
    @JvmField val tabFiles5 = ArrayList<FileItem>()
    @JvmField val tabFiles6 = ArrayList<FileItem>()

    @JvmField val tabFlow0 = MutableSharedFlow<List<FileItem>>(1, 0, BufferOverflow.DROP_OLDEST)
    @JvmField val tabFlow1 = MutableSharedFlow<List<FileItem>>(1, 0, BufferOverflow.DROP_OLDEST)
    @JvmField val tabFlow2 = MutableSharedFlow<List<FileItem>>(1, 0, BufferOverflow.DROP_OLDEST)
    @JvmField val tabFlow3 = MutableSharedFlow<List<FileItem>>(1, 0, BufferOverflow.DROP_OLDEST)
    @JvmField val tabFlow4 = MutableSharedFlow<List<FileItem>>(1, 0, BufferOverflow.DROP_OLDEST)
    @JvmField val tabFlow5 = MutableSharedFlow<List<FileItem>>(1, 0, BufferOverflow.DROP_OLDEST)
    @JvmField val tabFlow6 = MutableSharedFlow<List<FileItem>>(1, 0, BufferOverflow.DROP_OLDEST)

    @JvmField val sizesFlow = MutableSharedFlow<Map<Int, Int>>(1, 0, BufferOverflow.DROP_OLDEST)
    @JvmField val trashFlow = MutableSharedFlow<List<Any?>>(1)
    @JvmField val files = MutableStateFlow<List<FileItem>>(emptyList())

    var sortOrderSetting: SortOrder = defaultOrder

    val allFiles: ArrayList<FileItem> get() = tabFiles0

    fun getTabFiles(index: Int): ArrayList<FileItem> = when (index) {
        1 -> tabFiles1
        2 -> tabFiles2
        3 -> tabFiles3
        4 -> tabFiles4
        5 -> tabFiles5
        6 -> tabFiles6
        else -> tabFiles0
    }

    fun filesOfType(index: Int): ArrayList<FileItem> = getTabFiles(index)

    fun listFor(index: Int): ArrayList<FileItem> = getTabFiles(index)

    private fun tabFlow(index: Int): MutableSharedFlow<List<FileItem>> = when (index) {
        1 -> tabFlow1
        2 -> tabFlow2
        3 -> tabFlow3
        4 -> tabFlow4
        5 -> tabFlow5
        6 -> tabFlow6
        else -> tabFlow0
    }

    /** The flow of category [index]'s files. */
    fun pageSource(index: Int): MutableSharedFlow<List<FileItem>> = tabFlow(index)

    /** Publishes the lists again (sizes and flows). */
    fun refresh() = notifyChanged()

    /** The intent that opens the first of [paths] (its listed file, else the file on disk) in the reader or viewer. */
    fun createOpenIntentForPaths(paths: List<String>): Intent {
        val path = paths.first()
        val file = File(path)
        val item = tabFiles0.firstOrNull { it.path == path }
            ?: FileItem(path.hashCode().toLong(), file.name, path, file.lastModified(), file.length(), MimeTypes.mimeFromPath(path) ?: "")
        return FileOpener.getInstance().createOpenRequest(item, c_2.I(""))
    }

    /** Takes [items], the files that a page of category [index] has just deleted for good, out of every category and
     *  publishes the lists. */
    fun showItems(index: Int, items: List<FileItem>) {
        for (tab in 0..6) getTabFiles(tab).removeAll(items.toSet())
        notifyChanged()
    }

    /** Publishes every category's files and their counts. */
    fun notifyChanged() {
        val sizes = LinkedHashMap<Int, Int>()
        for (index in 0..6) {
            val list = ArrayList(getTabFiles(index))
            tabFlow(index).tryEmit(list)
            sizes[index] = list.size
        }
        sizesFlow.tryEmit(sizes)
        files.value = ArrayList(tabFiles0)
    }

    /** Publishes the lists after a file changed in place. */
    fun save() = notifyChanged()

    /** A send intent for the files of [items], of type [mimeType]. */
    fun createOpenIntent(mimeType: String, items: List<FileItem>): Intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        .setType(mimeType)
        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, items.mapTo(ArrayList<Uri>()) {
            FileProvider.getUriForFile(GlobalContext.application, GlobalContext.application.packageName + ".fileprovider", File(it.path))
        })
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    /** Joins the file-meta records (favourite, recent, last page) to the files with the same path. */
    fun onFilesLoaded(records: List<FileMetaRecord>?) {
        val byPath = records.orEmpty().associateBy { it.path }
        for (item in tabFiles0) {
            item.source = byPath[item.author] ?: item.source
        }
        notifyChanged()
    }

    /** Sorts every category by [order]; publishes the lists when [notify]. */
    fun applySort(order: SortOrder, notify: Boolean) {
        sortOrderSetting = order
        for (index in 0..6) {
            getTabFiles(index).sortWith { first, second -> compareFiles(this, first, second, order) ?: 0 }
        }
        if (notify) {
            notifyChanged()
        }
    }

    /** Loads the file-meta records (recent, favourite, last page) from the database and joins them to the files. */
    suspend fun loadRecentFiles() = FileListLoader(this)()

    /** Each time the lists change, marks the files that the file-meta database holds as favourites. */
    suspend fun observeFavorites() {
        files.collect {
            for (record in DatabaseHolder.database.loadAll().orEmpty()) {
                if (record.favorite == true) {
                    ListUpdater(this, 0).invoke(record.path to true)
                }
            }
        }
    }

    /**
     * Goes through the documents of the file-meta database: lists each one still on disk that is not listed yet,
     * forgets the ones that are gone, then sorts and publishes the lists.
     */
    suspend fun scanDocuments() {
        val listed = tabFiles0.mapTo(HashSet()) { it.path }
        for (record in DatabaseHolder.database.loadAll().orEmpty()) {
            val file = File(record.path)
            if (!file.isFile) {
                DatabaseHolder.database.register(record.path)
            } else if (listed.add(record.path)) {
                val mime = MimeTypes.mimeFromPath(record.path) ?: ""
                val item = FileItem(record.path.hashCode().toLong(), file.name, record.path, file.lastModified(), file.length(), mime, record)
                ListUpdater(this, 1).invoke(item)
            }
        }
        applySort(sortOrderSetting, true)
    }

    /** Reads the store's files again (scanDocuments) in the store's scope, and the trash list (after a delete for good). */
    fun reloadFiles() {
        appstate.AppContext.getInstance().refresh()
        viewModelScope.launch { scanDocuments() }
    }

    companion object {
        @JvmField
        val defaultOrder: SortOrder = SortOrder.DEFAULT

        /** Compares two files by [order]: date is the modified time, size the length, name the title. */
        @JvmStatic
        fun compareFiles(store: TooltipCallback, first: FileItem?, second: FileItem?, order: SortOrder): Int? {
            if (first == null || second == null) {
                return null
            }
            return when (order) {
                SortOrder.DATE_DESC -> second.startTime.compareTo(first.startTime)
                SortOrder.DATE_ASC -> first.startTime.compareTo(second.startTime)
                SortOrder.NAME_ASC -> first.title.compareTo(second.title, true)
                SortOrder.NAME_DESC -> second.title.compareTo(first.title, true)
                SortOrder.SIZE_DESC -> second.endTime.compareTo(first.endTime)
                SortOrder.SIZE_ASC -> first.endTime.compareTo(second.endTime)
            }
        }
    }
}

/** The document store under the name its Kotlin callers give it. */
typealias FileListStore = TooltipCallback
