/*
 * Flips the flagged state of the tapped item in one of two fragments, then tells that screen to
 * update. Kind 0 serves DocumentListFragment, kind 1 serves CleanerFragment, and other kinds do
 * nothing.
 */
package app.debug;

import alldocument.ui.CleanerFragment;
import app.data.ParcelableRecord;
import app.list.ItemActions;
import base.BaseFragment;
import com.zalvifen.focus.core.AllDocumentFocus;
import core.AppContext;

public final class ItemToggleListener implements ItemActions {
    public final int kind;
    public final BaseFragment owner;

    public ItemToggleListener(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.owner = baseFragment;
    }

    public final void onItemClick(int position) {
        switch (this.kind) {
            case 0:
                DocumentListFragment documentListFragment = (DocumentListFragment) this.owner;
                // position indexes the list that loadItems returns for the current filter
                // fileType, so it must lie within that list; the view model is then asked to
                // refresh.
                ParcelableRecord listItem = (ParcelableRecord) documentListFragment.loadItems(documentListFragment.filterState.fileType).get(position);
                listItem.setFlagged(!listItem.getFlagged());
                documentListFragment.getViewModel().refresh();
                break;
            case 1:
                CleanerFragment cleanerFragment = (CleanerFragment) this.owner;
                int defaultMode = CleanerFragment.DEFAULT_MODE;
                ParcelableRecord cleanerItem = (ParcelableRecord) cleanerFragment.getViewModel().getItems().get(position);
                cleanerItem.setFlagged(!cleanerItem.getFlagged());
                AllDocumentFocus.companion.getClass();
                // Cleaner changes are announced through AppContext.notifyChanged rather than by a
                // view model refresh.
                AppContext.get().notifyChanged();
                break;
        }
    }
}
