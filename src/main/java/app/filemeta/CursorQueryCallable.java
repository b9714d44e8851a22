/*
 * Reads rows of six columns into FileMetaRecord objects, and kind decides the shape of the result:
 * kind 1 returns one record or null, while every other kind returns a list of all rows. call() is
 * the entry point and hands list work to queryRows. Kind 1 reads its row inline. The query is
 * released right after reading for every kind except 0, which releases it only in finalize, so a
 * kind 0 instance can run against the same query more than once.
 */
package app.filemeta;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.bumptech.glide.c_2;

import o1.d0_2;
import androidx.room.RoomSQLiteQuery;

import qg.w_2;

public final class CursorQueryCallable
implements Callable {
    /**
     * Picks the branch in queryRows, call and finalize; only 0 and 1 are told apart, and every
     * other value takes the default path.
     */
    public final int kind;
    public final FileMetaQueries queries;
    public final RoomSQLiteQuery query;

    public CursorQueryCallable(FileMetaQueries fileMetaQueries, RoomSQLiteQuery roomSQLiteQuery, int n) {
        this.kind = n;
        this.queries = fileMetaQueries;
        this.query = roomSQLiteQuery;
    }

    /**
     * Walks the cursor from first row to last, reading columns 0 to 5 by fixed position and
     * turning each SQL NULL into a Java null, except in column 1.
     */
    public final ArrayList<FileMetaRecord> queryRows() {
        switch (this.kind) {
            case 0: {
                Cursor cursor = c_2.j0((d0_2)this.queries.database, this.query);
                ArrayList<FileMetaRecord> arrayList;
                try {
                    // Sizing the list by getCount avoids regrowth; with no rows an empty list is
                    // returned, not null.
                    arrayList = new ArrayList<FileMetaRecord>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.isNull(0) ? null : cursor.getString(0);
                        String string = cursor.getString(1);
                        Long l = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                        Integer n = cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3));
                        Integer n2 = cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4));
                        // An integer column becomes a Boolean by testing against zero: 0 gives
                        // false, 1 or 5 give true, and NULL stays null.
                        Boolean bl2 = n2 == null ? null : Boolean.valueOf(n2.intValue() != 0);
                        Integer n3 = cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5));
                        Boolean bl = n3 == null ? null : Boolean.valueOf(n3.intValue() != 0);
                        arrayList.add(new FileMetaRecord(name, string, l, n, bl2, bl));
                    }
                }
                finally {
                    // Closing in finally frees the cursor even when a read throws; this branch
                    // leaves the query itself unreleased.
                    cursor.close();
                }
                return arrayList;
            }
            default: {
                Cursor cursor = c_2.j0((d0_2)this.queries.database, this.query);
                ArrayList<FileMetaRecord> arrayList;
                try {
                    arrayList = new ArrayList<FileMetaRecord>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.isNull(0) ? null : cursor.getString(0);
                        String string = cursor.getString(1);
                        Long l = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                        Integer n4 = cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3));
                        Integer n5 = cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4));
                        Boolean bl4 = n5 == null ? null : Boolean.valueOf(n5.intValue() != 0);
                        Integer n6 = cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5));
                        Boolean bl = n6 == null ? null : Boolean.valueOf(n6.intValue() != 0);
                        arrayList.add(new FileMetaRecord(name, string, l, n4, bl4, bl));
                    }
                }
                finally {
                    cursor.close();
                    // Unlike kind 0, the default path releases the query as soon as the cursor is
                    // closed.
                    this.query.release();
                }
                return arrayList;
            }
        }
    }

    @Override
    public final Object call() {
        // Kind 0 and the default both go to queryRows, where they differ only in releasing the
        // query; kind 1 reads a single row here.
        switch (this.kind) {
            case 0: {
                return this.queryRows();
            }
            case 1: {
                Cursor cursor = c_2.j0((d0_2)this.queries.database, this.query);
                FileMetaRecord record;
                try {
                    // The six column positions come from w_2.B and are fetched before any row is
                    // read, instead of the fixed 0 to 5 that queryRows uses.
                    int n2 = w_2.B(cursor, c_2.I(""));
                    int n3 = w_2.B(cursor, c_2.I(""));
                    int n4 = w_2.B(cursor, c_2.I(""));
                    int n5 = w_2.B(cursor, c_2.I(""));
                    int n6 = w_2.B(cursor, c_2.I(""));
                    int n7 = w_2.B(cursor, c_2.I(""));
                    // Only the first row is read and later rows are ignored; an empty result
                    // leaves record null.
                    boolean moveToFirst = cursor.moveToFirst();
                    Boolean bl = null;
                    record = null;
                    if (moveToFirst) {
                        String name = cursor.isNull(n2) ? null : cursor.getString(n2);
                        String string = cursor.getString(n3);
                        Long l = cursor.isNull(n4) ? null : Long.valueOf(cursor.getLong(n4));
                        Integer n8 = cursor.isNull(n5) ? null : Integer.valueOf(cursor.getInt(n5));
                        Integer n9 = cursor.isNull(n6) ? null : Integer.valueOf(cursor.getInt(n6));
                        Boolean bl2 = n9 == null ? null : Boolean.valueOf(n9.intValue() != 0);
                        Integer n10 = cursor.isNull(n7) ? null : Integer.valueOf(cursor.getInt(n7));
                        if (n10 != null) {
                            bl = n10.intValue() != 0;
                        }
                        record = new FileMetaRecord(name, string, l, n8, bl2, bl);
                    }
                }
                finally {
                    // Cursor and query are both freed in finally, so the query is released whether
                    // or not a row was found.
                    cursor.close();
                    this.query.release();
                }
                return record;
            }
            default: {
                return this.queryRows();
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Only kind 0 releases its query here, which pairs with queryRows leaving it open; other
        // kinds go to the inherited finalize.
        switch (this.kind) {
            case 0:
                // the query of kind 0 is kept open across calls and freed here
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
