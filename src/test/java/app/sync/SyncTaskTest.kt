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

    /** With the device tokens given, the post goes to the hidden address (SyncTask.kt:39) and fails: a failure event, thresholds kept. */
    @Test
    fun withTheDeviceTokensGivenTheFailedPostIsLoggedAndTheStoredThresholdsStay() {
        GlobalContext.application = RuntimeEnvironment.getApplication()
        val device = app.ads2.DeviceInfo.instance
        device.appToken = "app"; device.clientId = "client"; device.sessionToken = "session"; device.encryptionKey = "key"
        SyncConfig.store.values = mapOf("level1" to 2f)
        val db = com.zalvifen.focus.event.room.EventDatabase.lazyInstance.value as com.zalvifen.focus.event.room.EventDatabase
        fun count(): Int = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM events WHERE name = ?", arrayOf("")).use {
            it.moveToFirst(); it.getInt(0)
        }
        val before = count()
        @Suppress("UNCHECKED_CAST")
        val job = SyncTask(null) as suspend CoroutineScope.() -> Unit
        runBlocking { job(this) }
        val deadline = System.currentTimeMillis() + 10_000
        while (count() < before + 1 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(before + 1, count())
        assertEquals(mapOf("level1" to 2f), SyncConfig.store.values)
        db.openHelper.writableDatabase.execSQL("DELETE FROM events WHERE name = ?", arrayOf<Any>(""))
        for (name in listOf("appToken", "clientId", "sessionToken", "encryptionKey")) {
            app.ads2.DeviceInfo::class.java.getDeclaredField(name).apply { isAccessible = true }.set(device, null)
        }
    }
}
