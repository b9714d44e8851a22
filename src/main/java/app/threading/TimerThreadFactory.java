/*
 * Wraps the default thread factory and numbers each new thread's name, counting up from 0.
 */
package app.threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.work.core.WorkTimer;

/** Names the WorkTimer's threads "WorkManager-WorkTimer-thread-N". */
public final class TimerThreadFactory implements ThreadFactory {
    /**
     * Suffix for the next thread's name; the first thread gets 0.
     */
    private int threadsCreated;

    /**
     * The timer argument is not kept.
     */
    public TimerThreadFactory(WorkTimer timer) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        thread.setName("WorkManager-WorkTimer-thread-" + threadsCreated);
        threadsCreated++;
        return thread;
    }
}
