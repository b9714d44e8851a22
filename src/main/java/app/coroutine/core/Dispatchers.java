/*
 * Exposes the shared IO dispatcher as a static field, read once at class initialisation, so Java
 * code can reach it directly.
 */
package app.coroutine.core;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx.coroutines.Dispatchers.IO under this package's name. */
public final class Dispatchers {
    public static final CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getIO();

    private Dispatchers() {
    }
}
