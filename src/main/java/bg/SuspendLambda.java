/*
 * Gives subclasses Kotlin's SuspendLambda under a local name. Each constructor passes the arity,
 * and the completion continuation when one is given, straight to it.
 */
package bg;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.SuspendLambda under a short package. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity) {
        super(arity);
    }

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
