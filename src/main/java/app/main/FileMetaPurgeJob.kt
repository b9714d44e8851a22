/*
 * Runs as a suspend block in any coroutine scope and returns whatever getAll yields from the
 * shared file-metadata database held by DatabaseHolder.
 */
package app.main

import app.filemeta.DatabaseHolder
import com.zalvifen.focus.db.FileMetaRoom

class FileMetaPurgeJob(continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): Any? = run()

    suspend fun run(): Any? {
        val room: FileMetaRoom = DatabaseHolder.instance.database
        return room.getAll()
    }
}
