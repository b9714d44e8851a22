package o1;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room entity statements (kind 1 insertion, 0 deletion or update): {@link SharedSQLiteStatement} built from m(), bound by s(). */
public abstract class k_2 extends SharedSQLiteStatement {

    public k_2(androidx.room.RoomDatabase database, int adapterKind) {
        super(database);
    }

    public abstract String m();

    public abstract void s(SupportSQLiteStatement statement, Object entity);

    @Override
    protected String createQuery() {
        return m();
    }
}
