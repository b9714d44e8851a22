/*
 * Exposes the main-thread dispatcher as a static field, read once when the class initializes.
 */
package dispatch;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines.Dispatchers.Main under this package's name. */
public final class MainDispatcher {
    public static final MainCoroutineDispatcher INSTANCE = kotlinx.coroutines.Dispatchers.getMain();

    private MainDispatcher() {
    }
}
