package app.select

import app.data.ParcelableRecord
import app.lambda.Comparisons
import app.lambda.RecordSortKeys
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import lambda.ContinuationAction
import org.junit.Assert.assertEquals
import org.junit.Test

class SelectRulesTest {

    /** The multi- and single-select lists put the most recently modified file first. */
    @Test
    fun selectListsOrderNewestModifiedFirst() {
        val old = ParcelableRecord(1, "a.pdf", "/a.pdf", 100, 10, "application/pdf")
        val new = ParcelableRecord(2, "b.pdf", "/b.pdf", 200, 10, "application/pdf")
        assertEquals(listOf(new, old), listOf(old, new).sortedWith { x, y -> RecordSortKeys.listSortKey(x, y) })
        assertEquals(listOf(new, old), listOf(old, new).sortedWith { x, y -> RecordSortKeys.selectedSortKey(x, y) })
        assertEquals(listOf(new, old), listOf(old, new).sortedWith { x, y -> Comparisons.PAGE_ORDER.invoke(x, y) })
    }

    /** Closing the merge's password dialog before a password was accepted ends the wait with false, once. */
    @Test
    fun dismissedPasswordDialogEndsTheWaitWithFalse() = runBlocking {
        val result = suspendCancellableCoroutine<Any?> { waiting ->
            val onDismiss = ContinuationAction(waiting, 6)
            onDismiss.invoke()
            onDismiss.invoke()
        }
        assertEquals(false, result)
    }
}
