package app.filemeta

import com.zalvifen.focus.db.FileMetaRoom

/** Holds the file-meta Room database that the Application builds. */
class DatabaseHolder {
    lateinit var database: FileMetaRoom

    companion object {
        @JvmField
        val instance: DatabaseHolder = FileMetaConstants.sharedInstance
    }
}
