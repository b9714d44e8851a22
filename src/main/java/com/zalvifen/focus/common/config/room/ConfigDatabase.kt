/*
 * Abstract Room database for key/value settings, with a synchronous lookup by key and a batch
 * insert that prints failures instead of throwing. The companion builds the file name from the
 * package name when the companion is first initialized. The single instance is built on first
 * access with main-thread queries allowed, so getValueByKey can be called from the UI thread.
 */
package com.zalvifen.focus.common.config.room

import android.database.Cursor
import com.bumptech.glide.c_2
import config.SettingKey
import core.AppGlobals
import o1.d0_2
import androidx.room.RoomSQLiteQuery
import vh.a_2

abstract class ConfigDatabase : d0_2() {

    abstract fun configDao(): SettingKey<*>
    val configDao: SettingKey<*> get() = configDao()

    /**
     * Returns null when the query yields no rows, and otherwise the first column of the first row.
     */
    fun getValueByKey(key: String): String? {
        val dao = configDao
        // Single-argument lookup query, returns the first column of the first row
        val query = RoomSQLiteQuery.acquire(c_2.I(""), 1)
        query.bindString(1, key)
        // This checks that no suspending transaction is active on this thread before the blocking
        // read runs.
        dao.db.assertNotSuspendingTransaction()
        val cursor: Cursor = c_2.j0(dao.db, query)
        try {
            return if (cursor.moveToFirst()) cursor.getString(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Throwable is caught, so any failure in the batch is printed and then dropped.
     */
    suspend fun insertAll(err: ArrayList<*>) {
        try {
            val dao = configDao
            // Runs the DAO's batch insert callable on its database
            a_2.f(dao.db, java.util.concurrent.Callable { dao.insertAll(err) })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {

        var databaseName: String = c_2.I("")

        init {
            // Database file name is prefixed with the app's package name
            databaseName =
                AppGlobals.context.packageName + c_2.I("")
        }

        /**
         * This reads databaseName each time, so it reflects the value set in init.
         */
        val DB_NAME: String get() = databaseName

        val instance: ConfigDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            androidx.room.Room.databaseBuilder(AppGlobals.context, ConfigDatabase::class.java, databaseName).allowMainThreadQueries().build()
        }
    }
}
