package app.splash.flow

import android.content.Intent
import app.docs.FileInfoLoader
import app.docs.IntentDataSource
import app.filemeta.DatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import app.filemeta.FileMetaRecord

/**
 * Loads the file info for the intent's data into [PopViewModel.popInfo] and looks up its
 * stored metadata. Failures are ignored.
 */
suspend fun PopViewModel.handleIntent(intent: Intent) {
    try {
        val dataSource = IntentDataSource.instance
        val data = intent.data
        val type = intent.type!!
        val loaded = withContext(Dispatchers.IO) {
            FileInfoLoader.load(data, dataSource, type)
        }
        popInfo = loaded
        val fileRecord = loaded ?: return
        fileRecord.source = DatabaseHolder.instance.database.findByPath(fileRecord.author) as FileMetaRecord?
    } catch (e: Exception) {
    }
}

/** Launch block that runs [handleIntent] for [viewModel]. */
class PopIntentCoroutine(
    private val viewModel: PopViewModel,
    private val intent: Intent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.handleIntent(intent)
}
