package config

import androidx.room.RoomDatabase
import app.filemeta.PreferenceProperty
import prefs.MetaEntry

/** A value kept in the default shared preferences under a key with its default ([PreferenceProperty]); built on the config database, that database's DAO. */
class SettingKey<T> {
    @JvmField val key: String
    @JvmField val default: T?
    lateinit var db: RoomDatabase

    constructor(key: String, default: T) {
        this.key = key
        this.default = default
    }

    constructor(db: RoomDatabase, kind: Int) {
        this.key = ""
        this.default = null
        this.db = db
    }

    @Suppress("UNCHECKED_CAST")
    fun read(): T = PreferenceProperty(key, default as T).read()

    @Suppress("UNCHECKED_CAST")
    fun write(value: T) = PreferenceProperty(key, default as T).write(value)

    /** Inserts config rows ([RoomEntry]) or manifest meta rows ([MetaEntry]) in one transaction. */
    fun insertAll(entries: List<*>) {
        val configInsert = InsertStatement(db as o1.d0_2, 0)
        val metaInsert = InsertStatement(db as o1.d0_2, 1)
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            for (entry in entries) {
                val insert = if (entry is MetaEntry) metaInsert else configInsert
                val row = if (entry is MetaEntry) RoomEntry(entry.key, entry.value) else entry as RoomEntry
                val statement = insert.acquire()
                try {
                    insert.s(statement, row)
                    statement.executeInsert()
                } finally {
                    insert.release(statement)
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
