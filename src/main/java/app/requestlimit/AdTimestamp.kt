/*
 * Serves two uses. Built with a key and a default, it reads and writes one Long in private shared
 * preferences on each access and can back a delegated property. Built with a database, it inserts
 * RowRange rows and reads back those inside a time window.
 */
package app.requestlimit

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.GlobalContext
import kotlin.reflect.KProperty

/** A request time (Long) in the "requestlimit" shared preferences; built on the request database, that database's DAO of [RowRange] rows. */
class AdTimestamp {
    val key: String
    val default: Long
    /**
     * Set only by the database constructor, so calling getRequests on the preferences form throws.
     */
    lateinit var db: RoomDatabase
    lateinit var insertAdapter: EntityInsertionAdapter<RowRange>

    constructor(key: String, default: Long) {
        this.key = key
        this.default = default
    }

    constructor(db: RoomDatabase) {
        this.key = ""
        this.default = 0L
        this.db = db
        this.insertAdapter = object : EntityInsertionAdapter<RowRange>(db) {
            // A row that conflicts with a stored one replaces it instead of failing.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `RowRange` (`start`,`end`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: RowRange) {
                statement.bindLong(1, entity.start)
                statement.bindLong(2, entity.end)
            }
        }
    }

    private val prefs get() = GlobalContext.application.getSharedPreferences("requestlimit", 0)

    fun read(): Long = prefs.getLong(key, default)

    fun save(value: Long) {
        // apply writes to disk in the background, while read sees the new value at once.
        prefs.edit().putLong(key, value).apply()
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long = read()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) = save(value)

    /** The rows whose request started within [interval] ms before [now]. */
    fun getRequests(now: Long, interval: Long): List<RowRange> {
        // The window is inclusive: at now 10000 and interval 3000, rows with start 7000 or later
        // are returned.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `RowRange` WHERE ? - `start` <= ?", 2)
        query.bindLong(1, now)
        query.bindLong(2, interval)
        db.assertNotSuspendingTransaction()
        val cursor = db.query(query, null)
        try {
            val startIndex = cursor.getColumnIndexOrThrow("start")
            val endIndex = cursor.getColumnIndexOrThrow("end")
            val rows = ArrayList<RowRange>(cursor.count)
            while (cursor.moveToNext()) {
                val row = RowRange()
                row.start = cursor.getLong(startIndex)
                row.end = cursor.getLong(endIndex)
                rows.add(row)
            }
            return rows
        } finally {
            // The cursor is closed and the query handed back to Room's pool even when a column is
            // missing.
            cursor.close()
            query.release()
        }
    }
}
