/*
 * Holds one shared FutureCache, created once when the class initialises.
 */
package app.state;

public abstract class FutureHolder {
    public static final FutureCache DEFAULT;

    static {
        DEFAULT = new FutureCache();
    }
}
