package app.pageselect

import app.docs.PageStore
import app.pageselect.jobs.OpenDocumentJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class OpenDocumentJobTest {

    /** After a file's password was removed, the job hands the file's (path, flag) to the shared page store for the file lists. */
    @Test
    fun unlockedFileStateReachesTheSharedStore() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        (OpenDocumentJob("/docs/a.pdf", true, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        // The store's key is a hidden string (""), the same one its listeners read.
        assertEquals(Pair("/docs/a.pdf", true), PageStore.shared.getChannel("", true).replayCache.last())
    }
}
