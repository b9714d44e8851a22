/*
 * Wraps a cancellable continuation so callers can use it the way suspendCancellableCoroutine does:
 * construct it, call s before handing it out, then return r from the suspending function.
 */
package qg;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

/** kotlinx.coroutines.CancellableContinuationImpl under its R8 name: s = initCancellability, r = getResult. */
public class h_2 extends CancellableContinuationImpl<Object> {
    public h_2(int resumeMode, Continuation<Object> delegate) {
        super(delegate, resumeMode);
    }

    public final void s() {
        initCancellability();
    }

    public final Object r() {
        return getResult();
    }
}
