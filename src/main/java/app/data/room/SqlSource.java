/*
 * Shared Room statement whose SQL text is chosen by kind: 0 selects one string and any other value
 * selects the other. SharedSQLiteStatement compiles the text once and hands the same statement out
 * across acquire/release pairs while it is free.
 */
package app.data.room;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class SqlSource extends SharedSQLiteStatement {
    public final int kind;

    public SqlSource(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                com.bumptech.glide.c_2.I("");
                return com.bumptech.glide.c_2.I("");
            default:
                com.bumptech.glide.c_2.I("");
                return com.bumptech.glide.c_2.I("");
        }
    }
}
