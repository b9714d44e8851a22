package tracking

import app.GlobalContext
import app.ads2.EventTracker
import com.zalvifen.focus.event.room.EventDatabase
import kotlinx.coroutines.runBlocking
import m4.AdConfig2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    @Test
    fun loggedEventReachesTheEventDatabaseThroughEventTracker() = runBlocking {
        GlobalContext.application = RuntimeEnvironment.getApplication()
        EventTracker.INSTANCE.dispatchEvent("doc_opened", AdConfig2.DEFAULT, linkedMapOf<String, Any?>("type" to "pdf"))
        val db = EventDatabase.lazyInstance.value as EventDatabase
        val cursor = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM events WHERE name = ?", arrayOf("doc_opened"))
        cursor.moveToFirst()
        assertEquals(1, cursor.getInt(0))
        cursor.close()
        db.openHelper.writableDatabase.execSQL("DELETE FROM events WHERE name = ?", arrayOf<Any>("doc_opened"))
    }
}
