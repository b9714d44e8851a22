/*
 * Fires the time-limit callback for one work id, but only if that id still maps to this exact
 * runnable in the timer.
 */
package app.work.core;

import androidx.work.Logger;

import app.work.command.WorkCommandHandler;

/**
 * Runs when a timer started by {@link WorkTimer} expires and notifies the
 * {@link TimeLimitExceededListener} registered for that work.
 */
public final class TimeLimitRunnable implements Runnable {

    /**
     * Shared with WorkTimer; its lock and both maps are read under the same monitor the timer
     * uses.
     */
    public final WorkTimer timer;
    public final String workSpecId;

    public TimeLimitRunnable(WorkTimer timer, String workSpecId) {
        this.timer = timer;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        synchronized (timer.lock) {
            // Two-argument remove succeeds only for this instance. A run left over after
            // stopTimer, or after a restart by startTimer, falls to the else branch.
            if (timer.timers.remove(workSpecId, this)) {
                WorkCommandHandler wrapper = (WorkCommandHandler) timer.callbacks.remove(workSpecId);
                if (wrapper != null) {
                    Logger logger = Logger.get();
                    String message = String.format("Exceeded time limits on execution for %s", workSpecId);
                    Throwable[] throwables = new Throwable[0];
                    int value = WorkCommandHandler.DEFAULT_VALUE;
                    logger.debug(Logger.tagWithPrefix("DelayMetCommandHandler"), message);
                    // Called while still holding timer.lock.
                    wrapper.onTimeLimitExceeded();
                }
            } else {
                Logger logger = Logger.get();
                String message = String.format("Timer with %s is already marked as complete.", workSpecId);
                logger.debug("WrkTimerRunnable", message);
            }
        }
    }
}
