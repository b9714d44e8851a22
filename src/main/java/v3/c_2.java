package v3;

import c5.CacheKey;
import c5.MergeJob;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** A DAO call run by Room off the main thread; kind 6: insert one event row. */
public final class c_2 implements Callable<Object> {
    public final int kind;
    public final MergeJob dao;
    public final Object arg;

    public c_2(int kind, MergeJob dao, Object arg) {
        this.kind = kind;
        this.dao = dao;
        this.arg = arg;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert((CacheKey) arg);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
