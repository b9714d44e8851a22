/*
 * Event rows reach the database through this class. The insertion adapter maps each CacheKey field
 * to one of seventeen SQL parameters, in column order. The delete query object is built over the
 * same database. bindText lets nullable strings go in as SQL NULL, because bindString rejects
 * null.
 */
package c5;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.requestlimit.RequestLimitQuery;
import o1.d0_2;

/** The event database's DAO: inserts, reads and deletes {@link CacheKey} rows. */
public final class MergeJob {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CacheKey> insertAdapter;
    public final RequestLimitQuery deleteAdapter;

    public MergeJob(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<CacheKey>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) inserts an id of 0 as NULL and writes any other id as given. The
                // column list order must match the bind indexes below.
                return "INSERT INTO events (id,name,category,time,eventType,params,revenue,network,currency,precision,adSource,sessionId,userId,locale,appVersion,platform,deviceId) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CacheKey row) {
                // Indexes are 1-based and follow the column list. Index 1 (id), 4 (time) and 7
                // (revenue) are numeric; the rest are text.
                statement.bindLong(1, row.id);
                bindText(statement, 2, row.name);
                bindText(statement, 3, row.category);
                statement.bindLong(4, row.time);
                bindText(statement, 5, row.eventType);
                bindText(statement, 6, row.params);
                statement.bindDouble(7, row.revenue);
                bindText(statement, 8, row.network);
                bindText(statement, 9, row.currency);
                bindText(statement, 10, row.precision);
                bindText(statement, 11, row.adSource);
                bindText(statement, 12, row.sessionId);
                bindText(statement, 13, row.userId);
                bindText(statement, 14, row.locale);
                bindText(statement, 15, row.appVersion);
                bindText(statement, 16, row.platform);
                bindText(statement, 17, row.deviceId);
            }
        };
        // The database is cast to d0_2, so it must be an instance of that type or this constructor
        // throws ClassCastException.
        this.deleteAdapter = new RequestLimitQuery(this, (d0_2) database, 3);
    }

    public RoomDatabase getDb() {
        return database;
    }

    /**
     * For example, a null network binds NULL at index 8, while a non-null string binds as text.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
