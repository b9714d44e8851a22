package pdfreader

import app.data.ParcelableRecord
import app.filemeta.DatabaseHolder
import app.filemeta.FileMetaRecord
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Copies the opened file's record into the file-meta store as a recent file, with the time it was opened. */
class CopyRecordCoroutine(
    private val record: ParcelableRecord,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val meta = record.source ?: FileMetaRecord(record.title, record.path).also { record.source = it }
        meta.time = System.currentTimeMillis()
        meta.recent = true
        DatabaseHolder.instance.save(meta)
    }
}
