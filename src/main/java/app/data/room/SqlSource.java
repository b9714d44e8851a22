package app.data.room;

import persistence.RoomDatabase;

import shared.SharedStatement;

public final class SqlSource extends SharedStatement {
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
