package lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

/** Resumes a waiting password check with false when its dialog closes before a password was accepted. */
public final class ContinuationAction implements Function0<Unit> {
    public final CancellableContinuation continuation;
    public final int kind;

    public ContinuationAction(CancellableContinuation continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (continuation.isActive()) {
            continuation.resumeWith(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
