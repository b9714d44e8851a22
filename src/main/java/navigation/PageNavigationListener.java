package navigation;

/** Undo/redo availability changed (the reader's previous/next buttons), under the names its callers use. */
public interface PageNavigationListener {
    void onNavigationStateChanged(boolean previousEnabled, boolean nextEnabled);

    default void onStateChanged(boolean previousEnabled, boolean nextEnabled) {
        onNavigationStateChanged(previousEnabled, nextEnabled);
    }

    default void updateButtons(boolean previousEnabled, boolean nextEnabled) {
        onNavigationStateChanged(previousEnabled, nextEnabled);
    }

    default void onAnnotationsChanged(boolean previousEnabled, boolean nextEnabled) {
        onNavigationStateChanged(previousEnabled, nextEnabled);
    }
}
