/*
 * Gives Java callers kotlinx's CoroutineScope factory as a static method. The scope uses the
 * context's Job, or adds a new Job when the context has none.
 */
package builders;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx.coroutines.CoroutineScope(context) under this package's name. */
public final class ScopeFactory {

    private ScopeFactory() {
    }

    /** kotlinx.coroutines.CoroutineScope(context). */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
