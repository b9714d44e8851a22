/*
 * Completes a future once, from a value, an error or another ListenableFuture, using
 * AbstractFuture's shared value slot and waiter release. Each path wins only if a compare-and-set
 * moves the slot from null, so the first completion sticks and later ones return false; winners
 * then wake the waiters. setFuture may instead park a SetFuture placeholder in the slot until the
 * source future finishes.
 */
package app.future;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

public final class SettableFuture extends AbstractFuture {
    public final boolean complete(Object value) {
        if (value == null) {
            // A null result is stored as the NULL marker because null in the slot means not yet
            // completed.
            value = AbstractFuture.NULL;
        }
        if (!AbstractFuture.helper.compareAndSetValue(this, null, value)) {
            return false;
        }
        AbstractFuture.releaseWaiters(this);
        return true;
    }

    public final boolean completeExceptionally(Throwable error) {
        if (!AbstractFuture.helper.compareAndSetValue(this, null, new Failure(Objects.requireNonNull(error)))) {
            return false;
        }
        AbstractFuture.releaseWaiters(this);
        return true;
    }

    // Takes the result of the given future, directly if it is done, otherwise once it completes.
    public final boolean setFuture(ListenableFuture listenableFuture) {
        Object failure;
        listenableFuture.getClass();
        Object current = this.value;
        if (current == null) {
            if (listenableFuture.isDone()) {
                Object futureValue = AbstractFuture.getFutureValue(listenableFuture);
                if (AbstractFuture.helper.compareAndSetValue(this, null, futureValue)) {
                    AbstractFuture.releaseWaiters(this);
                    return true;
                }
                return false;
            }
            SetFuture setFuture = new SetFuture(this, listenableFuture);
            if (AbstractFuture.helper.compareAndSetValue(this, null, setFuture)) {
                try {
                    listenableFuture.addListener(setFuture, DirectExecutor.INSTANCE);
                } catch (Throwable error) {
                    try {
                        failure = new Failure(error);
                    } catch (Throwable ignored) {
                        failure = Failure.FALLBACK;
                    }
                    AbstractFuture.helper.compareAndSetValue(this, setFuture, failure);
                }
                return true;
            }
            current = this.value;
        }
        // When this future was already cancelled, the cancellation is passed on to the source
        // future.
        if (current instanceof Cancellation) {
            listenableFuture.cancel(((Cancellation) current).cause);
            return false;
        }
        return false;
    }
}
