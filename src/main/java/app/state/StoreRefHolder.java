package app.state;

/** Holds the empty {@link StoreRef}. */
public final class StoreRefHolder {
    public static final StoreRef INSTANCE = new StoreRef();
}
