package app.popup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PopupCoroutineContinuation extends ContinuationImpl {

    public Object state;
    public PopupStrategy strategy;
    public Object result;
    public int resumeFlags;
    public final CleanupRunner owner;

    public PopupCoroutineContinuation(CleanupRunner strategy, Continuation continuation) {
        super(continuation);
        this.owner = strategy;
    }

    @Override
    public final Object invokeSuspend(Object result) throws Exception {
        this.result = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return CleanupRunner.runCleanup(owner, null, null, this);
    }
}
