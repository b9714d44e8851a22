/*
 * Callable with two jobs, selected by mode. Mode 0 treats owner as a PushDataDao and runs its
 * shared update/delete statement inside a transaction, with the timestamp as the only bound
 * argument. Any other mode treats owner as a CrashReporter and logs an event bundle carrying the
 * timestamp. DailyStatsCoroutine uses mode 0 with the start of today.
 */
package app.data.room;

import android.os.Bundle;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import common.Unit;

import crash.CrashReporter;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TaskRunner implements Callable {
    public final int mode;
    public final Object owner;
    public final long timestamp;

    public TaskRunner(Object owner, long time, int i) {
        this.mode = i;
        this.owner = owner;
        this.timestamp = time;
    }

    @Override
    public final Object call() {
        int i = this.mode;
        long time = this.timestamp;
        Object obj = this.owner;
        switch (i) {
            case 0:
                PushDataDao localDataSource = (PushDataDao) obj;
                Object obj2 = localDataSource.cache;
                SupportSQLiteStatement statement = ((SharedSQLiteStatement) obj2).acquire();
                statement.bindLong(1, time);
                try {
                    ((RoomDatabase) ((PushDataDao) obj).database).beginTransaction();
                    try {
                        // An exception skips setTransactionSuccessful, so endTransaction rolls the
                        // change back. The outer finally then releases the statement.
                        statement.executeUpdateDelete();
                        ((RoomDatabase) ((PushDataDao) obj).database).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ((RoomDatabase) ((PushDataDao) obj).database).endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) obj2).release(statement);
                }
            default:
                Bundle bundle = new Bundle();
                // The event is marked with fatal set to 1 plus the timestamp; nothing is returned
                // from this branch.
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", time);
                ((CrashReporter) obj).eventLogger.logEvent(bundle);
                return null;
        }
    }
}
