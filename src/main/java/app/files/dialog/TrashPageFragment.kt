package app.files.dialog

import app.filemeta.DatabaseHolder
import app.filemeta.FileMetaRecord
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launch block that moves a renamed document's file-meta record to its new path and name. */
class TrashPageFragment(
    private val meta: FileMetaRecord,
    private val newPath: String,
    private val newName: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseHolder.instance.register(meta.path)
        meta.path = newPath
        meta.name = newName
        DatabaseHolder.instance.save(meta)
    }
}
