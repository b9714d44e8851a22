/*
 * Holds the main-thread dispatcher in a static field, fetched once when the class initialises, so
 * Java code can reach it.
 */
package app.coroutine.main;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines.Dispatchers.Main under this package's name. */
public final class MainDispatcherLoader {
    public static final MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();

    private MainDispatcherLoader() {
    }
}
