package app.list;

/** What a document list's item does when it is clicked: told the item's position. */
public interface ItemActions {
    void onItemClick(int position);
}
