package tabs;

/** A tab of a document page's type bar, as its listeners read it: its position in the bar. */
public final class TabItem {
    public final int position;

    public TabItem(int position) {
        this.position = position;
    }
}
