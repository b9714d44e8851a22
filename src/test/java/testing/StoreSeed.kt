package testing

import app.data.FileItem
import app.filelist.TooltipCallback

/** Lists [items] as category [index] of the document store, as a scan leaves them, and publishes the lists. */
fun TooltipCallback.seed(index: Int, items: List<FileItem>) {
    getTabFiles(index).apply { clear(); addAll(items) }
    notifyChanged()
}
