package model;

/** A row of the review screen's document list: its icon, name (a string resource), highlight and the value a click hands on. */
public class FileItem {
    public final int iconRes;
    public final int name;
    public boolean highlighted;
    public final Object data;

    public FileItem(int iconRes, int name, boolean highlighted, Object data) {
        this.iconRes = iconRes;
        this.name = name;
        this.highlighted = highlighted;
        this.data = data;
    }
}
