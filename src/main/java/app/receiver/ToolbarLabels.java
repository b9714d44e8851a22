package app.receiver;

/** The content of one popup notification: its category, whether it is the success variant, and its texts. */
public final class ToolbarLabels {
    public final int category;
    public final int isSuccess;
    public String title;
    public String body;

    public ToolbarLabels(int category, int isSuccess) {
        this.category = category;
        this.isSuccess = isSuccess;
    }
}
