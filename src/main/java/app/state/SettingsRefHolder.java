package app.state;

/** Holds the empty {@link SettingsRef}. */
public final class SettingsRefHolder {
    public static final SettingsRef INSTANCE = new SettingsRef();
}
