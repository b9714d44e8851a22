/*
 * Applies a single value to a FileListStore. Kind 0 sets the favorite flag of a type-1 file found
 * by path, and any other kind inserts a new item. The store is notified only when something
 * changed.
 */
package app.filelist

import app.data.FileItem

class ListUpdater(
    @JvmField val store: FileListStore,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Applies a (path, favorite) update to the matching item
                val pair = value as Pair<*, *>?
                if (pair == null) {
                    return
                }

                // Only the type-1 list is searched, and the first path match wins; no match leaves
                // the store untouched.
                val iterator = store.filesOfType(1).iterator()

                var foundItem: FileItem? = null

                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.path == pair.first) {
                        foundItem = item
                        break
                    }
                }

                if (foundItem != null) {
                    foundItem.favorite = pair.second as Boolean?
                    store.notifyChanged()
                }
            }
            else -> {
                val item = value as FileItem?
                if (item != null) {
                    // The item goes to the head of both its type list and the full list, so it
                    // shows first in each.
                    store.filesOfType(item.fileType()).add(0, item)
                    store.allFiles.add(0, item)
                    store.notifyChanged()
                }
            }
        }
    }

}
