package vg;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines.internal.MainDispatcherLoader under its R8 name: a = the main dispatcher. */
public final class s {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private s() {
    }
}
