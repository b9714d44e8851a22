/*
 * Static aliases for the library dispatchers, each read once when the class initializes.
 */
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx.coroutines.Dispatchers under this package's name. */
public final class Dispatchers {
    /**
     * Default and DEFAULT hold the same dispatcher; IO, background and INSTANCE all hold the IO
     * dispatcher.
     */
    public static final CoroutineDispatcher Default = kotlinx.coroutines.Dispatchers.getDefault();
    public static final CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getIO();
    public static final CoroutineDispatcher INSTANCE = kotlinx.coroutines.Dispatchers.getIO();

    private Dispatchers() {
    }
}
