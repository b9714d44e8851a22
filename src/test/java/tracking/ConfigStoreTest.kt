package tracking

import androidx.room.Room
import app.GlobalContext
import app.settings.JsonSettings
import c5.CacheKey
import com.zalvifen.focus.event.room.EventDatabase
import config.SettingKey
import kotlinx.coroutines.runBlocking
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
        JsonSettings().loadJson("""{"host":"https://h.example","blank":"  "}""")
        assertEquals("https://h.example", JsonSettings.readValue(SettingKey("host", "")))
        assertEquals("", JsonSettings.readValue(SettingKey("blank", "")))
    }

    @Test
    fun settingKeyAnswersItsDefaultUntilWrittenThenTheTypedValue() {
        val stamp = SettingKey("last_fetch", 0L)
        assertEquals(0L, stamp.read())
        stamp.write(1234L)
        assertEquals(1234L, SettingKey("last_fetch", 0L).read())
        val flag = SettingKey("meta_saved", false)
        flag.write(true)
        assertEquals(true, flag.read())
    }

    @Test
    fun eventRowGoesIntoTheLazilyBuiltEventDatabase() = runBlocking {
        val db = EventDatabase.lazyInstance.value as EventDatabase
        val dao = db.eventDao
        vh.a_2.f(dao.database, v3.c_2(6, dao, CacheKey(0, "first_open", "", 1L, "")))
        val cursor = db.openHelper.readableDatabase.query("SELECT name FROM events")
        cursor.moveToFirst()
        assertEquals("first_open", cursor.getString(0))
        cursor.close()
    }

    @Test
    fun configDaoInsertStopsAtItsHiddenInsertSql() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EventDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = SettingKey<Any>(db, 0)
        // InsertStatement.m() is a hidden string: the empty statement has no parameters to bind
        assertThrows(IllegalArgumentException::class.java) { dao.insertAll(listOf(MetaEntry("k", "v"))) }
    }
}
