/*
 * Continuation used by the database's insertAll: when resumed, it stores the value it was given in
 * result, marks label and calls insertAll(null, this) again with itself.
 */
package config;

import com.zalvifen.focus.common.config.room.ConfigDatabase;

import bg.c_2;

import kotlin.coroutines.Continuation;

public final class ConfigQueryContinuation extends c_2 {
    public int label;
    public Object result;
    public final ConfigDatabase database;

    public ConfigQueryContinuation(ConfigDatabase configDatabase, Continuation continuation) {
        super(continuation);
        this.database = configDatabase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering insertAll, so the label that insertAll
        // sees differs from the one on a first call.
        this.label |= Integer.MIN_VALUE;
        return this.database.insertAll(null, this);
    }
}
