package app.filemeta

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

    companion object {
        @JvmField
        val instance = DatabaseHolder()

        val database: DatabaseHolder get() = instance
    }
}
