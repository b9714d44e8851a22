/*
 * Holds the continuation state for CleanupRunner.runCleanup. invokeSuspend records the result,
 * sets the top bit of label and re-enters runCleanup with owner and two null arguments through
 * Unchecked.call.
 */
package app.popup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PopupCoroutineContinuation extends ContinuationImpl {

    public Object saved;
    public PopupStrategy strategy;
    public Object result;
    public int label;
    public final CleanupRunner owner;

    public PopupCoroutineContinuation(CleanupRunner strategy, Continuation continuation) {
        super(continuation);
        this.owner = strategy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Unchecked.call(() -> CleanupRunner.runCleanup(owner, null, null, this));
    }
}
