/*
 * Single app-wide holder of a coroutine scope that runs on Dispatchers.Default, reached through
 * shared.
 */
package app.scope;

import kotlinx.coroutines.CoroutineScope;
import coroutines.Dispatchers;
import scopeutil.LazyKt;

public final class AppScope {

    public static final AppScope shared = ScopeHolder.instance;
    public final CoroutineScope scope = LazyKt.createScope(Dispatchers.Default);
}
