/*
 * Loads every file record from the shared database and hands the whole list to the store in one
 * suspending call.
 */
package app.filelist

import app.filemeta.DatabaseHolder

class FileListLoader(
    val store: FileListStore
) {

    suspend operator fun invoke() {
        val db = DatabaseHolder.database
        val allFiles = db.loadAll()
        store.onFilesLoaded(allFiles)
    }

}
