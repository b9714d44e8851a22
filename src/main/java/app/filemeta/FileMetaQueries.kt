/*
 * Carries one of two states, picked by the constructor. The first is a database with update and
 * delete statement objects built on it. The second is a preference key and default, read and
 * written through SettingValue. Each instance uses only one side, and the other side's fields stay
 * null or unused.
 */
package app.filemeta

import app.docs.SettingValue
import com.bumptech.glide.c_2
import o1.d0_2
import o1.k_2
import androidx.sqlite.db.SupportSQLiteStatement
import kotlin.reflect.KProperty

/**
 * Two roles under one name: the file-meta database's DAO (the database its queries run on, its update and
 * delete statements), and a stored preference (key, default) read with get and written with set or by delegation.
 */
class FileMetaQueries<T> private constructor(db: androidx.room.RoomDatabase?, val key: String, val default: T?) {

    constructor(db: androidx.room.RoomDatabase) : this(db, "", null)

    constructor(key: String, default: T) : this(null, key, default)

    @JvmField
    val room: d0_2? = db as d0_2?

    @JvmField
    val database: d0_2? = room

    @JvmField
    val updater: k_2? = db?.let {
        object : k_2(it, 0) {
            override fun m(): String = c_2.I("")

            override fun s(statement: SupportSQLiteStatement, entity: Any?) {
                val record = entity as FileMetaRecord
                // Binds the record's fields to positions 1 to 7 in list order, with path bound at
                // both 2 and 7. The entity must be a FileMetaRecord, or the cast throws.
                val values = listOf(record.name, record.path, record.time, record.page, record.favorite, record.recent, record.path)
                values.forEachIndexed { i, v ->
                    when (v) {
                        // Nulls bind as null, Booleans as 1 or 0, and Int or Long numbers as
                        // longs. For example, favorite true and recent null bind 1 at position 5
                        // and null at position 6.
                        null -> statement.bindNull(i + 1)
                        is String -> statement.bindString(i + 1, v)
                        is Boolean -> statement.bindLong(i + 1, if (v) 1 else 0)
                        else -> statement.bindLong(i + 1, (v as Number).toLong())
                    }
                }
            }
        }
    }

    @JvmField
    val deleter: k_2? = db?.let {
        object : k_2(it, 0) {
            override fun m(): String = c_2.I("")

            override fun s(statement: SupportSQLiteStatement, entity: Any?) {
                // The entity is the path itself as a String, bound at position 1.
                statement.bindString(1, entity as String)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun get(): T = SettingValue(key, default).save() as T

    fun set(value: T) = SettingValue(key, default).update(value)

    fun getValue(): T = get()

    fun setValue(value: T) = set(value)

    fun read(): Any? = get()

    fun write(value: T) = set(value)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)
}
