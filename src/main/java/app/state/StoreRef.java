/*
 * Mutable Syncable holder whose EMPTY instance comes from StoreRefHolder.INSTANCE.
 */
package app.state;

import app.config.Syncable;

public final class StoreRef {
    public static final StoreRef EMPTY;
    public Syncable store;

    static {
        EMPTY = StoreRefHolder.INSTANCE;
    }
}
