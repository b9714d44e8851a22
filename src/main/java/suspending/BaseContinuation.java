/*
 * Base for continuation state machines of ordinary suspend functions, which resume the given
 * completion when done.
 */
package suspending;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under this package's name. */
public abstract class BaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BaseContinuation(Continuation<Object> completion) {
        // Kotlin's ContinuationImpl stores completion and takes its context from it.
        super(completion);
    }
}
