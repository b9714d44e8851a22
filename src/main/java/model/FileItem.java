package model;

/** A row of the review screen's document list: its icon, name, highlight and the value a click hands on. */
public final class FileItem {
    public final int iconRes;
    public final String name;
    public boolean highlighted;
    public final Object data;

    public FileItem(int iconRes, String name, boolean highlighted, Object data) {
        this.iconRes = iconRes;
        this.name = name;
        this.highlighted = highlighted;
        this.data = data;
    }
}
