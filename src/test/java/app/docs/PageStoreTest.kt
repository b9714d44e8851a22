package app.docs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PageStoreTest {

    /** A value sent under a key reaches that key's observer only, and stays in the key's replay channel for late readers. */
    @Test
    fun sentValueReachesTheObserverOfItsKey() = runBlocking {
        val store = PageStore()
        val got = ArrayList<Any?>()
        val observer = launch(Dispatchers.Unconfined) {
            // The app's Java callers pass their own frame; PageStore.emit returns nothing, so Kotlin can't call it as suspend.
            suspendCoroutineUninterceptedOrReturn<Unit> { c ->
                PageStore::class.java.getMethod("emit", String::class.java, Function1::class.java, Continuation::class.java)
                    .invoke(store, "scan", { v: Any? -> got.add(v) }, c)
                COROUTINE_SUSPENDED
            }
        }

        store.send("scan", true, "done")
        store.send("other", false, "x")

        assertEquals(listOf<Any?>("done"), got)
        assertEquals(listOf<Any?>("done"), store.getChannel("scan", true).replayCache)
        assertEquals(emptyList<Any?>(), store.getChannel("other", true).replayCache)
        observer.cancel()
    }
}
