package listeners;

/** Marker type of a listener held for an activity. */
public interface ActivityListener {
}
