/*
 * Exposes the IO dispatcher as a static field, read once when the class initializes; the class
 * cannot be instantiated.
 */
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx.coroutines.Dispatchers.IO under this package's name. */
public final class DispatcherProvider {
    public static final CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getIO();

    private DispatcherProvider() {
    }
}
