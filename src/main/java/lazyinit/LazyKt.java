/*
 * Static forwarder that creates a kotlin Lazy from a Function0. kotlin.lazy uses synchronized
 * initialization that runs once.
 */
package lazyinit;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** kotlin.LazyKt under this package's name. */
public final class LazyKt {

    private LazyKt() {
    }

    /** kotlin.lazy(initializer). */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
