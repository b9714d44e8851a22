/*
 * Does the same as bg.SuspendLambda under another name. Each constructor passes the arity and the
 * optional completion unchanged to Kotlin's SuspendLambda.
 */
package bg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** kotlin.coroutines.jvm.internal.SuspendLambda under its R8 name. */
public abstract class g_2 extends SuspendLambda {
    public g_2(int arity) {
        super(arity);
    }

    public g_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
