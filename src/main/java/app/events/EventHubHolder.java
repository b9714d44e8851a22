package app.events;

/** Holds the one {@link EventHub}. */
final class EventHubHolder {
    static final EventHub INSTANCE = new EventHub();
}
