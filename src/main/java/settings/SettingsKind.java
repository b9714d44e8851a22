package settings;

/** The status of an event payload value. */
public enum SettingsKind {
    UNKNOWN
}
