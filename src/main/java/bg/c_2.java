/*
 * Gives subclasses Kotlin's ContinuationImpl under a short name; the one constructor hands the
 * completion straight to it.
 */
package bg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under its R8 name. */
public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
