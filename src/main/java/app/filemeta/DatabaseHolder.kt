package app.filemeta

import app.data.ParcelableRecord
import com.zalvifen.focus.db.FileMetaRoom

/** Holds the file-meta database that the start opens, with the suspend calls of its callers. */
class DatabaseHolder {
    lateinit var database: FileMetaRoom

    suspend fun findByPath(path: String): FileMetaRecord? = database.findByPath(path) as FileMetaRecord?

    @Suppress("UNCHECKED_CAST")
    suspend fun loadAll(): List<FileMetaRecord>? = database.getAll() as List<FileMetaRecord>?

    suspend fun save(record: FileMetaRecord) {
        database.saveFile(record)
    }

    suspend fun persist(record: FileMetaRecord) = save(record)

    suspend fun register(path: String) {
        database.deleteByPath(path)
    }

    suspend fun lookupPath(path: String) = register(path)

    /** Reads the document's row (last time, last page, favourite, recent) into the document. */
    suspend fun reload(record: ParcelableRecord) {
        record.source = findByPath(record.author) ?: record.source
    }

    /** Reads the document's row again when [force], when not [keepLoaded] or when none is read yet. */
    suspend fun refresh(record: ParcelableRecord, force: Boolean, keepLoaded: Boolean) {
        if (force || !keepLoaded || record.source == null) reload(record)
    }

    companion object {
        @JvmField
        val instance = DatabaseHolder()

        val database: DatabaseHolder get() = instance
    }
}
