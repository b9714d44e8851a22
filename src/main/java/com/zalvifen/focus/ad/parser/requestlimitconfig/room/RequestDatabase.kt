/*
 * Abstract Room-style database that reaches its requests through requestDao and wraps that DAO's
 * calls so failures are printed or turned into null rather than thrown. The companion builds the
 * database file name when the companion is first initialized and hands out one shared instance,
 * created on first use by ProviderLambda.REQUEST_DATABASE.
 */
package com.zalvifen.focus.ad.parser.requestlimitconfig.room

import app.adlistener.ProviderLambda
import app.requestlimit.AdTimestamp
import app.requestlimit.RequestDatabaseCall
import app.requestlimit.RowRange
import com.bumptech.glide.c_2
import globals.AppGlobals
import o1.d0_2
import vh.a_2

abstract class RequestDatabase : d0_2() {

    abstract val requestDao: AdTimestamp

    /**
     * A null row makes the !! throw inside the try, so the exception is caught and printed and
     * nothing is inserted.
     */
    suspend fun insertRequest(row: RowRange?) {
        try {
            val dao = requestDao
            // Runs the DAO's single-row insert callable on its database
            a_2.f(dao.db, RequestDatabaseCall(0, dao, row!!))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Only Exception is caught here, so an Error still propagates, unlike insertRequest which
     * catches Throwable.
     */
    suspend fun insertAll(row: List<RowRange>) {
        try {
            val dao = requestDao
            // Runs the DAO's batch insert callable on its database
            a_2.f(dao.db, RequestDatabaseCall(1, dao, row))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The current time and interval go to the DAO; a null result means the query threw, which
     * keeps it distinct from an empty list.
     */
    suspend fun getRequestsSince(interval: Long): List<RowRange>? {
        return try {
            requestDao.getRequests(System.currentTimeMillis(), interval)
        } catch (e: Exception) {
            null
        }
    }

    companion object {

        var databaseName: String = c_2.I("")

        /**
         * This runs after the property initializer and overwrites it, and AppGlobals.context must
         * already be set when the companion is first touched.
         */
        init {
            // Database file name is prefixed with the app's package name
            databaseName =
                AppGlobals.context.packageName + c_2.I("")
        }

        /**
         * SYNCHRONIZED mode runs the provider once even with concurrent callers; later reads
         * return the same instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderLambda.REQUEST_DATABASE)
    }
}
