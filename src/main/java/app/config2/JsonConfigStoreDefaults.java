package app.config2;

/** Holds the default {@link JsonConfigStore}. */
public final class JsonConfigStoreDefaults {
    public static final JsonConfigStore INSTANCE = new JsonConfigStore();
}
