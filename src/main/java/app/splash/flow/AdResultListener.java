/*
 * Turns a loader's callbacks into the result of a suspended coroutine. b resumes the stored
 * continuation with true, d resumes it with false, and c does nothing. The kind value only picks a
 * switch branch, and every branch resumes the same way. So the Boolean a caller gets depends only
 * on which callback fires. Each suspended call creates its own listener. Only one of b or d should
 * fire per listener, because resuming a continuation twice is an error in kotlinx coroutines.
 */
package app.splash.flow;

import kotlinx.coroutines.CancellableContinuation;

public final class AdResultListener extends com.facebook.appevents.o_2 {
    public final int kind;
    public final CancellableContinuation continuation;

    public AdResultListener(CancellableContinuation cancellableContinuation, int kind) {
        this.kind = kind;
        continuation = cancellableContinuation;
    }

    /**
     * Success path: kinds 0 to 3 and any other value all resume with true.
     */
    @Override
    public final void b(boolean loaded, boolean isAd, String error) {
        int kind = this.kind;
        CancellableContinuation coroutineContextHolder = continuation;
        switch (kind) {
            case 0 -> coroutineContextHolder.resumeWith(Boolean.TRUE);
            case 1 -> coroutineContextHolder.resumeWith(Boolean.TRUE);
            case 2 -> coroutineContextHolder.resumeWith(Boolean.TRUE);
            case 3 -> coroutineContextHolder.resumeWith(Boolean.TRUE);
            default -> coroutineContextHolder.resumeWith(Boolean.TRUE);
        }
    }

    @Override
    public final void c(Throwable error) {
    }

    /**
     * Failure path: the error itself is dropped, and the waiting coroutine only sees false.
     */
    @Override
    public final void d(Throwable error) {
        int kind = this.kind;
        CancellableContinuation coroutineContextHolder = continuation;
        switch (kind) {
            case 0 -> coroutineContextHolder.resumeWith(Boolean.FALSE);
            case 1 -> coroutineContextHolder.resumeWith(Boolean.FALSE);
            case 2 -> coroutineContextHolder.resumeWith(Boolean.FALSE);
            case 3 -> coroutineContextHolder.resumeWith(Boolean.FALSE);
            default -> coroutineContextHolder.resumeWith(Boolean.FALSE);
        }
    }
}
