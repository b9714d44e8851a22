/*
 * Callable that inserts one row through the DAO's shared insert statement inside a Room
 * transaction. It binds timestamp, count and limit as arguments 1 to 3. The statement goes back to
 * the shared holder in the outer finally block, whatever the outcome.
 */
package app.data.room;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import common.Unit;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecordWriter implements Callable {

    public final PushDataDao owner;
    public final long timestamp;
    public final int count;
    public final int limit;


    public RecordWriter(PushDataDao localDataSource, long timestamp, int count, int limit) {
        owner = localDataSource;
        this.timestamp = timestamp;
        this.count = count;
        this.limit = limit;
    }

    @Override
    public final Object call() {
        PushDataDao localDataSource = owner;
        Object obj = localDataSource.extra;
        Object obj2 = localDataSource.database;
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) obj).acquire();
        statement.bindLong(1, timestamp);
        statement.bindLong(2, count);
        statement.bindLong(3, limit);
        try {
            ((RoomDatabase) obj2).beginTransaction();
            try {
                statement.executeInsert();
                ((RoomDatabase) obj2).setTransactionSuccessful();
                // Returns Unit, not the new row id that executeInsert produces.
                return Unit.INSTANCE;
            } finally {
                ((RoomDatabase) obj2).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) obj).release(statement);
        }
    }
}
