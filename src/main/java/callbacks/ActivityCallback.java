package callbacks;

/** Marker type of a callback held for an activity. */
public interface ActivityCallback {
}
