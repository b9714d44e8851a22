/*
 * Holds a single CleanupRunner, created when the class is initialised and reached as
 * PopupHolder.shared.
 */
package app.popup;

public abstract class PopupHolder {

    public static final CleanupRunner shared = new CleanupRunner();
}
