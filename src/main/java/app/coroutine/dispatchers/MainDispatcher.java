/*
 * Gives Java code a static handle on the main-thread dispatcher, fetched once when the class
 * initialises.
 */
package app.coroutine.dispatchers;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines.Dispatchers.Main under this package's name. */
public final class MainDispatcher {
    public static final MainCoroutineDispatcher MAIN = kotlinx.coroutines.Dispatchers.getMain();

    private MainDispatcher() {
    }
}
