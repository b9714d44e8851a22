package app.settings;

/** The label of a reported value. */
public final class SettingsLabel {
    public final SettingsItem item;

    public SettingsLabel(SettingsItem item) {
        this.item = item;
    }
}
