package app.storage

import app.data.MimeTypes
import app.data.ParcelableRecord
import java.io.File

/** Builds the file record of a file path. */
object RecordReader {
    @JvmStatic
    fun read(path: String): ParcelableRecord {
        val file = File(path)
        return ParcelableRecord(System.currentTimeMillis(), file.name, file.absolutePath, file.lastModified(), file.length(), MimeTypes.mimeFromPath(path) ?: "")
    }
}
