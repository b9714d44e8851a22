package selection;

/** The row kind of a chosen document in [SelectedFilesAdapter]. */
public final class SelectedFileHolder {
    public static final int VIEW_TYPE = 0;

    private SelectedFileHolder() {
    }
}
