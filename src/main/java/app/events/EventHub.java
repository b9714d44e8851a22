/*
 * Exposes a shared INSTANCE with a settable MutableStateFactory field and an unbounded,
 * thread-safe LinkedBlockingQueue.
 */
package app.events;

import java.util.concurrent.LinkedBlockingQueue;

import app.state.MutableStateFactory;

public final class EventHub {
    public static final EventHub INSTANCE = EventHubHolder.INSTANCE;

    public MutableStateFactory job;
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();

}
