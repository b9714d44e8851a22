/*
 * Static Java entry point for Kotlin's lazy(mode, initializer), where the mode sets how the first
 * read is locked.
 */
package p9;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** kotlin.LazyKt under a short package. */
public final class LazyKt {
    /**
     * Private, so no instances.
     */
    private LazyKt() {
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(mode, initializer);
    }
}
