package app.ads2;

/** The line filter handed to LineRectsCollector (kind 12); the collector only checks that it is there. */
public final class EventWindow {
    public final int kind;

    public EventWindow(int kind) {
        this.kind = kind;
    }
}
