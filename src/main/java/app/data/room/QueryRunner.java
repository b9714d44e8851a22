/*
 * Runs a prepared Room query on the DAO's database and turns the first cursor row into a result.
 * Modes 0 and 1 read a single int count. Any other mode maps four columns of the first row into a
 * TimedRecord. In every mode the cursor is closed and the query released in a finally block, so
 * the query must not be used again once call returns.
 */
package app.data.room;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import scope.CoroutineUtils;

public final class QueryRunner implements Callable {

    /**
     * 0 and 1 both yield a count; any other value yields a record or null.
     */
    public final int mode;
    public final PushDataDao owner;
    public final RoomSQLiteQuery query;


    public QueryRunner(PushDataDao owner, RoomSQLiteQuery roomQuery, int i) {
        mode = i;
        this.owner = owner;
        query = roomQuery;
    }

    public final Integer queryCount() {
        Integer zero = 0;
        RoomSQLiteQuery roomQuery = query;
        switch (mode) {
            case 0: {
                Cursor cursor = com.bumptech.glide.c_2.j0((RoomDatabase) owner.database, roomQuery);
                try {
                    // Column 0 of the first row is the count. When the query returns no row the
                    // result is 0, never null.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : zero;
                } finally {
                    cursor.close();
                    roomQuery.release();
                }
            }
            default: {
                Cursor cursor = com.bumptech.glide.c_2.j0((RoomDatabase) owner.database, roomQuery);
                try {
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : zero;
                } finally {
                    cursor.close();
                    roomQuery.release();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return queryCount();
            case 1:
                return queryCount();
            default:
                RoomDatabase roomDatabase = (RoomDatabase) owner.database;
                RoomSQLiteQuery recordQuery = query;
                Cursor cursor = com.bumptech.glide.c_2.j0(roomDatabase, recordQuery);
                try {
                    // Column positions are looked up by name once, before the row is read.
                    int timestampIndex = CoroutineUtils.columnIndex(cursor, com.bumptech.glide.c_2.I(""));
                    int typeIndex = CoroutineUtils.columnIndex(cursor, com.bumptech.glide.c_2.I(""));
                    int statusIndex = CoroutineUtils.columnIndex(cursor, com.bumptech.glide.c_2.I(""));
                    int durationIndex = CoroutineUtils.columnIndex(cursor, com.bumptech.glide.c_2.I(""));
                    TimedRecord timedRecord = null;
                    // Only the first row is read; further rows are ignored, and an empty result
                    // gives null.
                    if (cursor.moveToFirst()) {
                        // The constructor takes type, status, timestamp, duration, which is not
                        // the order in which the indexes were looked up.
                        timedRecord = new TimedRecord(cursor.getInt(typeIndex), cursor.getInt(statusIndex), cursor.getLong(timestampIndex), cursor.getLong(durationIndex));
                    }
                    return timedRecord;
                } finally {
                    cursor.close();
                    recordQuery.release();
                }
        }
    }
}
