package modes;

/** The reader's three modes, as ReaderModeMapping numbers them for its switches. */
public enum ReaderMode {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
