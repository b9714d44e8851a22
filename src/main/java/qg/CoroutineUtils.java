/*
 * Static methods under readable names that hand their arguments, in the same order, to methods of
 * w_2. Each returns that result unchanged.
 */
package qg;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/** R8-merged kotlin / kotlinx.coroutines top-level functions under readable names. */
public final class CoroutineUtils {
    /**
     * Private, so no instances.
     */
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        // The argument is passed on untouched.
        w_2.n0(result);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
        // The mask is passed to w_2.X as given, and its Job is returned.
        return w_2.X(scope, context, block, mask);
    }

    public static Deferred<Object> async(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Object>, ? extends Object> block, int mask) {
        // Same argument order as launch, but returns the Deferred from w_2.f.
        return w_2.f(scope, context, block, mask);
    }

    public static Object withContext(Continuation<? super Object> continuation, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Object>, ? extends Object> block) {
        // The continuation comes first, ahead of the context and block, and is passed to w_2.t0 in
        // that position.
        return w_2.t0(continuation, context, block);
    }
}
