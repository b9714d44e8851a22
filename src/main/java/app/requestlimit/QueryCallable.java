/*
 * Runs one event-DAO call for Room. It either deletes a list of rows as a single transaction, or
 * runs a query and maps each result row to a CacheKey.
 */
package app.requestlimit;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import c5.CacheKey;
import c5.MergeJob;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/** Event-DAO calls run by Room: kind 8 reads every row of a query, kind 7 deletes the given rows. */
public final class QueryCallable implements Callable<Object> {
    public final int kind;
    public final MergeJob dao;
    public final Object arg;

    public QueryCallable(int kind, MergeJob dao, Object arg) {
        this.kind = kind;
        this.dao = dao;
        this.arg = arg;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        // Only kind 7 deletes; every other kind treats arg as a query.
        if (kind == 7) {
            dao.database.beginTransaction();
            try {
                for (CacheKey row : (List<CacheKey>) arg) {
                    // Each row gets its own statement, released after use. Any failing delete ends
                    // the transaction unmarked, so none of the rows is removed.
                    SupportSQLiteStatement statement = dao.deleteAdapter.acquire();
                    try {
                        dao.deleteAdapter.s(statement, row);
                        statement.executeUpdateDelete();
                    } finally {
                        dao.deleteAdapter.release(statement);
                    }
                }
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
            return Unit.INSTANCE;
        }
        // An empty result gives an empty list.
        RoomSQLiteQuery query = (RoomSQLiteQuery) arg;
        List<CacheKey> rows = new ArrayList<>();
        // Try-with-resources closes the cursor and finally releases the query, on success and on
        // failure alike.
        try (Cursor cursor = dao.database.query(query, null)) {
            while (cursor.moveToNext()) {
                // Column indices are looked up again for each row; a missing column throws
                // IllegalArgumentException.
                CacheKey row = new CacheKey(cursor.getLong(cursor.getColumnIndexOrThrow("id")), text(cursor, "name"),
                        text(cursor, "category"), cursor.getLong(cursor.getColumnIndexOrThrow("time")), text(cursor, "eventType"));
                row.params = text(cursor, "params");
                // revenue is read directly as a double, without the null check used for the text
                // columns.
                row.revenue = cursor.getDouble(cursor.getColumnIndexOrThrow("revenue"));
                row.network = text(cursor, "network");
                row.currency = text(cursor, "currency");
                row.precision = text(cursor, "precision");
                row.adSource = text(cursor, "adSource");
                row.sessionId = text(cursor, "sessionId");
                row.userId = text(cursor, "userId");
                row.locale = text(cursor, "locale");
                row.appVersion = text(cursor, "appVersion");
                row.platform = text(cursor, "platform");
                row.deviceId = text(cursor, "deviceId");
                rows.add(row);
            }
        } finally {
            query.release();
        }
        return rows;
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        // Returns null for a NULL column, so optional text fields stay null on the row.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
