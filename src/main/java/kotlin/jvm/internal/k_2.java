/*
 * Static forwarders to kotlinx.coroutines' thread-context helpers. e installs a context's
 * thread-local elements on the current thread and returns the previous state, which c takes back
 * to restore it.
 */
package kotlin.jvm.internal;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ThreadContextKt;

/** R8-merged kotlinx.coroutines.internal.ThreadContextKt: e = updateThreadContext, c = restoreThreadContext, m = NO_THREAD_ELEMENTS. */
public final class k_2 {
    public static final Object m = ThreadContextKt.NO_THREAD_ELEMENTS;

    private k_2() {
    }

    public static Object e(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    /**
     * oldState must be the exact value e returned for the same context, passed once the work run
     * under that context is done.
     */
    public static void c(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
