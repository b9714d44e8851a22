package settings;

/** One tile of the tools grid: its id, icon, background, title, span type and the count shown on it. */
public final class SettingsItem {
    public final int id;
    public final int iconRes;
    public final int backgroundRes;
    public final int titleRes;
    public final int type;
    public int count;

    public SettingsItem(int id, int iconRes, int backgroundRes, int titleRes, int type) {
        this.id = id;
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
        this.titleRes = titleRes;
        this.type = type;
    }
}
