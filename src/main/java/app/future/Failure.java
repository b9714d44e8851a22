/*
 * Wraps the throwable that releaseWaiters passes to setException.
 */
package app.future;

/** A future's failed result (AbstractFuture.Failure). */
final class Failure {
    /**
     * A shared instance with a fixed message.
     */
    static final Failure FALLBACK = new Failure(new Throwable("Failure occurred while trying to finish a future."));
    final Throwable exception;

    Failure(Throwable exception) {
        this.exception = exception;
    }
}
