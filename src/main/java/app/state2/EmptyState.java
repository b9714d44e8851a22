package app.state2;

/** The empty saved state that stands for a missing parent state (AbsSavedState.EMPTY_STATE). */
public final class EmptyState extends SavedState {
}
