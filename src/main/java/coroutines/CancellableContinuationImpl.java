package coroutines;

import kotlin.coroutines.Continuation;

/** kotlinx.coroutines.CancellableContinuationImpl under this package's name, built (resumeMode, delegate). */
public final class CancellableContinuationImpl<T> extends kotlinx.coroutines.CancellableContinuationImpl<T> {
    public CancellableContinuationImpl(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }
}
