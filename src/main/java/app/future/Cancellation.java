package app.future;

/** A future's cancelled result (AbstractFuture.Cancellation); cause tells whether it was interrupted. */
final class Cancellation {
    final boolean cause;

    Cancellation(boolean cause) {
        this.cause = cause;
    }
}
