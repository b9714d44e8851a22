package tabs;

/** The four tabs of the home screen's bottom bar, in pager order. */
public enum NavTab {
    HOME,
    STATE,
    THIRD,
    FILES
}
