/*
 * Mutable name holder whose EMPTY instance comes from SettingsRefHolder.INSTANCE.
 */
package app.state;

public final class SettingsRef {
    public static final SettingsRef EMPTY;
    public String name;

    static {
        EMPTY = SettingsRefHolder.INSTANCE;
    }
}
