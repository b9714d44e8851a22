/*
 * Static forwarder, callable from Java, to the coroutine intrinsic that wraps a continuation with
 * its context's interceptor.
 */
package helpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted under this package's name. */
public final class LazyKt {

    /**
     * Private constructor, so the class only serves the static forwarder.
     */
    private LazyKt() {
    }

    /** kotlin.coroutines.intrinsics.intercepted. */
    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
