package events;

import app.events.EventHub;

/** Entry to the app's event bus: post puts an event on the shared event queue. */
public final class SimpleEvent {
    public static final SimpleEvent instance = new SimpleEvent();

    public static void post(SimpleEvent bus, Object event) {
        EventHub.INSTANCE.queue.offer(event);
    }
}
