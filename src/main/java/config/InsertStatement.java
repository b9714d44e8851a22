/*
 * Prepared insert statement for RoomEntry rows. m supplies the SQL text, and s binds an entry's
 * key and value to parameters 1 and 2. Every method takes the same path for any value of kind, so
 * kind changes no behaviour here.
 */
package config;

import com.bumptech.glide.c_2;

import o1.d0_2;
import o1.k_2;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertStatement extends k_2 {
    public final int kind;

    public InsertStatement(d0_2 db, int i) {
        // The value 1 goes to the superclass together with the database handle; kind is kept only
        // in this class.
        super(db, 1);
        this.kind = i;
    }

    @Override
    public final String m() {
        switch (kind) {
            case 0:
                return c_2.I("");
            default:
                return c_2.I("");
        }
    }

    @Override
    public final void s(SupportSQLiteStatement statement, Object obj) {
        switch (kind) {
            case 0:
                bindEntity(statement, (RoomEntry) obj);
                return;
            default:
                bindEntity(statement, (RoomEntry) obj);
                return;
        }
    }

    /**
     * Key goes to index 1 and value to index 2 through bindString, so the placeholders in the SQL
     * text must follow that order.
     */
    public final void bindEntity(SupportSQLiteStatement statement, RoomEntry roomEntry) {
        switch (this.kind) {
            case 0:
                statement.bindString(1, roomEntry.key);
                statement.bindString(2, roomEntry.value);
                return;
            default:
                statement.bindString(1, roomEntry.key);
                statement.bindString(2, roomEntry.value);
                return;
        }
    }
}
