package navigation;

/** Event posted when the launcher's notification permission request has returned. */
public final class NavigationEvent {
}
