package app.main

import app.filemeta.DatabaseHolder
import com.zalvifen.focus.db.FileMetaRoom

class FileMetaPurgeJob {

    suspend fun run(): Any? {
        val room: FileMetaRoom = DatabaseHolder.instance.database
        return room.getAll()
    }
}
