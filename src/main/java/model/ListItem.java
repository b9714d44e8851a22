package model;

/** A row of the file-pick category list: its id, icon, background, label, row type and file count. */
public final class ListItem {
    public final int id;
    public final int iconRes;
    public final int backgroundRes;
    public final int label;
    public final int type;
    public int count;

    public ListItem(int id, int iconRes, int backgroundRes, int label, int type) {
        this.id = id;
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
        this.label = label;
        this.type = type;
    }
}
