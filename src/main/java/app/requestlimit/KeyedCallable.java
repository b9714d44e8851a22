/*
 * Runs one prepared update or delete statement of the file-meta DAO inside a Room transaction.
 */
package app.requestlimit;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.filemeta.FileMetaQueries;
import java.util.concurrent.Callable;
import kotlin.Unit;
import o1.k_2;

/** The file-meta DAO's writes: kind 5 saves (updates) a record, kind 4 deletes the record of a path. */
public final class KeyedCallable implements Callable {
    public final int kind;
    public final FileMetaQueries dao;
    public final Object arg;

    public KeyedCallable(int kind, FileMetaQueries dao, Object arg) {
        this.kind = kind;
        this.dao = dao;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        // Any kind other than 5 takes the delete adapter.
        k_2 adapter = kind == 5 ? dao.updater : dao.deleter;
        SupportSQLiteStatement statement = adapter.acquire();
        // Binds arg before the transaction starts. If the statement throws, the transaction ends
        // without being marked successful and rolls back, and the statement is still released.
        adapter.s(statement, arg);
        dao.room.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.room.setTransactionSuccessful();
        } finally {
            dao.room.endTransaction();
            adapter.release(statement);
        }
        return Unit.INSTANCE;
    }
}
