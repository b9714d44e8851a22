/*
 * A static reference to the main-thread dispatcher, taken when the class loads, for Java code in
 * this package.
 */
package app.coroutines;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines.Dispatchers.Main under this package's name. */
public final class MainDispatcher {
    public static final MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();

    private MainDispatcher() {
    }
}
