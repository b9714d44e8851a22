/*
 * Static Java entry points for kotlin and kotlinx.coroutines top-level functions. Each one hands
 * its arguments straight to the library call and returns that result.
 */
package p9;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** R8-merged kotlin / kotlinx.coroutines top-level functions: lazy, CoroutineScope(context), intercepted. */
public final class d_2 {
    private d_2() {
    }

    /** kotlin.LazyKt.lazy(mode, initializer) */
    public static <T> Lazy<T> j0(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        // With SYNCHRONIZED, the initializer runs at most once even across threads.
        return LazyKt.lazy(mode, initializer);
    }

    /** kotlinx.coroutines.CoroutineScope(context) */
    public static CoroutineScope H(CoroutineContext context) {
        // If the context holds no Job, CoroutineScope adds a fresh one, so cancelling the scope
        // cancels its children.
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** kotlinx.coroutines.CoroutineScope(context) */
    public static CoroutineScope createScope(CoroutineContext context) {
        // Same call as H, under a readable name.
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted */
    public static <T> Continuation<T> d0(Continuation<T> continuation) {
        // Wraps the continuation with the context's ContinuationInterceptor, such as a dispatcher,
        // or returns it as is when there is none.
        return IntrinsicsKt.intercepted(continuation);
    }
}
