/*
 * Tests three storage pieces. JsonSettings parses a JSON object so that each key reads back on its
 * own through SettingKey. Two DAO calls are each expected to throw IllegalArgumentException while
 * their SQL arguments are bound. Each DAO test builds its own in-memory EventDatabase that allows
 * main-thread queries, so nothing touches the on-disk events database.
 */
package tracking

import androidx.room.Room
import app.requestlimit.QueryCallable
import c5.CacheKey
import app.GlobalContext
import app.settings.JsonSettings
import com.zalvifen.focus.event.room.EventDatabase
import config.SettingKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.MetaEntry

@RunWith(RobolectricTestRunner::class)
class ConfigStoreTest {

    @Before
    fun setUp() {
        GlobalContext.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun serverSettingsJsonIsStoredPerKeyAndReadBack() {
        // The blank entry holds only spaces, and the second assertion shows that such a value
        // reads back as an empty string.
        JsonSettings().loadJson("""{"host":"https://h.example","blank":"  "}""")
        assertEquals("https://h.example", JsonSettings.readValue(SettingKey("host", "")))
        assertEquals("", JsonSettings.readValue(SettingKey("blank", "")))
    }

    @Test
    fun configDaoInsertStopsAtItsHiddenInsertSql() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EventDatabase::class.java)
            .allowMainThreadQueries().build()
        // This SettingKey constructor takes the database and an Int rather than a key and a
        // default, and the object it builds serves as the DAO here.
        val dao = SettingKey<Any>(db, 0)
        // InsertStatement.m() is a hidden string: the empty statement has no parameters to bind
        assertThrows(IllegalArgumentException::class.java) { dao.insertAll(listOf(MetaEntry("k", "v"))) }
    }

    @Test
    fun eventDaoDeleteStopsAtItsHiddenDeleteSql() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EventDatabase::class.java)
            .allowMainThreadQueries().build()
        // The uploader's delete of sent rows (EventUploader.java:235) runs RequestLimitQuery's hidden SQL: no parameter for the id
        assertThrows(IllegalArgumentException::class.java) {
            // call() runs on the test thread, which allowMainThreadQueries permits, so the
            // exception comes straight to assertThrows.
            QueryCallable(7, db.eventDao, listOf(CacheKey(1L, "sent", "", 1L, ""))).call()
        }
    }
}
