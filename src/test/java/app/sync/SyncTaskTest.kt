package app.sync

import app.GlobalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SyncTaskTest {
    /** The request body needs DeviceInfo.appToken (DeviceInfo.kt:38), which nothing in the app sets: the sync stops there. */
    @Test
    fun theSyncAsLaunchedByStartSyncStopsBeforeThePostAndKeepsTheStoredThresholds() {
        GlobalContext.application = RuntimeEnvironment.getApplication()
        SyncConfig.store.values = mapOf("level1" to 2f)
        @Suppress("UNCHECKED_CAST")
        val job = SyncTask(null) as suspend CoroutineScope.() -> Unit
        assertThrows(UninitializedPropertyAccessException::class.java) { runBlocking { job(this) } }
        assertEquals(mapOf("level1" to 2f), SyncConfig.store.values)
    }
}
