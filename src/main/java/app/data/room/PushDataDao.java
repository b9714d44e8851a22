/*
 * Runs three parameterised read queries against the Room database. Each public method acquires a
 * pooled query, binds its numeric arguments by position and suspends inside
 * CoroutinesRoom.execute. A QueryRunner reads the result on Room's executor, and the caller's
 * continuation then receives it. No transaction is opened for any of them.
 */
package app.data.room;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/** The push-record DAO of PushDataRoom (the Room part of the merged LocalDataSource). */
public class PushDataDao {

    public Object cache;

    public final Object database;
    public Object extra;

    public PushDataDao(RoomDatabase roomDatabase) {
        database = roomDatabase;
        extra = new SqlSource(roomDatabase, 0);
        cache = new SqlSource(roomDatabase, 1);
    }

    /**
     * Binds kind to placeholder 1 and the start and end bounds to placeholders 2 and 3. The
     * argument count of 3 given to acquire must match these three binds.
     */
    public final Object countRecords(int kind, long start, long end, PushCleanupCoroutine continuation) throws Exception {
        com.bumptech.glide.c_2.I("");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                com.bumptech.glide.c_2.I(""), 3);
        query.bindLong(1, kind);
        query.bindLong(2, start);
        query.bindLong(3, end);
        // Room cancels this signal when the awaiting coroutine is cancelled, which lets a running
        // query stop early.
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute((RoomDatabase) database, false, signal, new QueryRunner(this, query, 0), continuation);
    }

    /**
     * Takes only two placeholders, the start and end bounds, and has no kind argument.
     */
    public final Object countInRange(long start, long end, PushCountCoroutine continuation) throws Exception {
        com.bumptech.glide.c_2.I("");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                com.bumptech.glide.c_2.I(""), 2);
        query.bindLong(1, start);
        query.bindLong(2, end);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute((RoomDatabase) database, false, signal, new QueryRunner(this, query, 1), continuation);
    }

    /**
     * Binds the same three arguments in the same positions as countRecords, but hands a different
     * case number to QueryRunner.
     */
    public final Object findRecord(int kind, long start, long end, PushDataContinuation continuation) throws Exception {
        com.bumptech.glide.c_2.I("");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                com.bumptech.glide.c_2.I(""), 3);
        query.bindLong(1, kind);
        query.bindLong(2, start);
        query.bindLong(3, end);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute((RoomDatabase) database, false, signal, new QueryRunner(this, query, 2), continuation);
    }
}
