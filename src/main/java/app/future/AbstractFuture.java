/*
 * Keeps a future's outcome in one volatile value field, which AtomicHelper changes by
 * compare-and-set. getFutureValue turns another future's outcome into that encoding: NULL for a
 * null result, Failure for an exception and Cancellation for a cancel. releaseWaiters reads the
 * field back and completes the AbstractResolvableFuture with the matching set, setException or
 * cancel call.
 */
package app.future;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** The state that SettableFuture sets (WorkManager's AbstractFuture); releaseWaiters hands it on to androidx.concurrent's AbstractResolvableFuture. */
public abstract class AbstractFuture extends AbstractResolvableFuture<Object> {
    /**
     * Sentinel for a null result, so a completed null can be told apart from the field's initial
     * null.
     */
    static final Object NULL = new Object();
    static final AtomicHelper helper = new AtomicHelper();
    volatile Object value;

    static void releaseWaiters(AbstractFuture future) {
        Object current = future.value;
        if (current instanceof Failure) {
            future.setException(((Failure) current).exception);
        } else if (current instanceof Cancellation) {
            // The Cancellation flag is passed to cancel as mayInterruptIfRunning.
            future.cancel(((Cancellation) current).cause);
        } else {
            future.set(current == NULL ? null : current);
        }
    }

    static Object getFutureValue(ListenableFuture future) {
        if (future.isCancelled()) {
            return new Cancellation(false);
        }
        try {
            Object result;
            boolean interrupted = false;
            // get is retried after each interrupt, so the result is always waited for. The
            // thread's interrupt flag is restored once the loop ends.
            while (true) {
                try {
                    result = future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            // For example, a future that completed with null yields NULL, and releaseWaiters later
            // sets null.
            return result == null ? NULL : result;
        } catch (ExecutionException e) {
            // Unwraps the ExecutionException so the stored failure holds the real cause.
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new Cancellation(false);
        } catch (Throwable t) {
            // Any other throwable from get, errors included, becomes a Failure instead of
            // escaping.
            return new Failure(t);
        }
    }

    /** Compare-and-set of the value field. */
    static final class AtomicHelper {
        /**
         * The updater finds the field by its name through reflection, so renaming value breaks the
         * class as it loads.
         */
        private static final AtomicReferenceFieldUpdater<AbstractFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Object.class, "value");

        boolean compareAndSetValue(AbstractFuture future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }
}
