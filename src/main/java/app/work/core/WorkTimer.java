/*
 * Keeps one pending timeout per work id on a single-threaded scheduler. startTimer replaces any
 * earlier entry, and stopTimer drops it, both under lock.
 */
package app.work.core;

import androidx.work.Logger;

import app.threading.TimerThreadFactory;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Tracks running work by id and notifies its {@link TimeLimitExceededListener} once the work
 * outlives its time limit.
 */
public final class WorkTimer {
    /**
     * One thread, so expired timers run one after another.
     */
    public final ScheduledExecutorService scheduler;
    public final HashMap<String, TimeLimitRunnable> timers;
    public final HashMap<String, TimeLimitExceededListener> callbacks;
    /**
     * Guards both maps; TimeLimitRunnable.run synchronizes on it too.
     */
    public final Object lock;

    static {
        Logger.tagWithPrefix("WorkTimer");
    }

    public WorkTimer() {
        TimerThreadFactory factory =
                new TimerThreadFactory(this);
        timers = new HashMap<>();
        callbacks = new HashMap<>();
        lock = new Object();
        scheduler = Executors.newSingleThreadScheduledExecutor(factory);
    }

    public final void startTimer(String workSpecId, TimeLimitExceededListener listener) {
        synchronized (lock) {
            Logger logger = Logger.get();
            String message = String.format("Starting timer for %s", workSpecId);
            logger.debug(Logger.tagWithPrefix("WorkTimer"), message);
            // Removing first means an older runnable for the same id still fires after ten
            // minutes, but it finds a different runnable mapped and does nothing. The nested lock
            // is fine because synchronized is reentrant.
            stopTimer(workSpecId);
            TimeLimitRunnable runnable = new TimeLimitRunnable(this, workSpecId);
            timers.put(workSpecId, runnable);
            callbacks.put(workSpecId, listener);
            // time limit of ten minutes
            scheduler.schedule(runnable, 600000L,
                    TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String workSpecId) {
        synchronized (lock) {
            // The scheduled task is not cancelled here; it fires later and is ignored because its
            // entry is gone. The callback is removed only when a timer was registered.
            if (timers.remove(workSpecId) != null) {
                Logger logger = Logger.get();
                String message = String.format("Stopping timer for %s", workSpecId);
                logger.debug(Logger.tagWithPrefix("WorkTimer"), message);
                callbacks.remove(workSpecId);
            }
        }
    }


}
