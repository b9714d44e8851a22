/*
 * Click handler for a file list row whose mode picks the action: mode 0 opens an options dialog
 * for the row's record, and any other mode opens the record. In selection mode both only toggle
 * the row through the ItemToggleListener. Otherwise the listener's kind picks the owning screen:
 * kind 0 is a DocumentListFragment, kind 1 a CleanerFragment, and any other kind a SearchFragment.
 * Each screen has its own source of records and its own dialog actions. The ListState supplies the
 * selection flag and the last click time used to ignore rapid repeat opens.
 */
package app.list;

import android.text.TextUtils;
import android.view.View;

import app.data.ParcelableRecord;

import actions.RecordAction;
import alldocument.ui.CleanerFragment;
import alldocument.ui.DocumentActionCallback;
import app.debug.DocumentListFragment;
import app.debug.ItemToggleListener;
import app.debug.ListFilterOptions;
import app.files.dialog.ConfirmDialog2;
import app.focus.DialogAction;
import app.focus.SearchFragment;
import base.BaseFragment;
import browse.BrowseFileAction;
import collections.MapUtils;
import kotlin.Pair;
import m4.AdConfig2;
import files.FileOpener;
import locator.ServiceLocator;
import ads.AdDisplayer;

import java.util.ArrayList;
import java.util.List;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * 0 shows the options dialog; every other value opens the item.
     */
    public final int mode;
    /**
     * Read for selectionMode and the click interval; lastClickTime is written after each open that
     * runs.
     */
    public final ListState state;
    /**
     * Cast to ItemToggleListener on every click, so any other ItemActions implementation throws
     * ClassCastException.
     */
    public final ItemActions callback;
    public final ItemViewHolder holder;
    /**
     * May be null. It is used only to find the item's index for the search screen.
     */
    public final List items;
    public final ParcelableRecord item;

    public ItemClickListener(ListState state, ItemActions callback, ItemViewHolder holder, ArrayList items, ParcelableRecord item, int mode) {

        this.mode = mode;
        this.state = state;
        this.callback = callback;
        this.holder = holder;
        this.items = items;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        switch (mode) {
            // 0: عرض نافذة خيارات العنصر
            case 0:
                if (state.selectionMode) { // فقط إذا كنا في وضع التحديد نقوم بالتبديل
                    // The holder's current adapter position, not the captured item, picks the row
                    // to toggle.
                    int position = holder.getAbsoluteAdapterPosition();
                    ((ItemToggleListener) callback).onItemClick(position);
                } else {
                    int position = holder.getAbsoluteAdapterPosition();
                    // Kinds 0 and 1 read their own lists by position. The search screen uses the
                    // index in the captured list instead, and -1 means the item is not there.
                    int index = items != null ? items.indexOf(item) : -1;

                    ItemToggleListener handler = (ItemToggleListener) callback;
                    int type = handler.kind;
                    BaseFragment fragment = handler.owner;

                    switch (type) {
                        case 0: {
                            DocumentListFragment browseFragment = (DocumentListFragment) fragment;
                            // Reads from the list filtered by the current file type, so the
                            // position must match that filtered list.
                            ParcelableRecord record = (ParcelableRecord) browseFragment.loadItems(browseFragment.filterState.fileType).get(position);
                            ListFilterOptions options = browseFragment.filterState;
                            boolean editable = options.showRemoveBookmark;
                            boolean removable = options.showRemoveRecent;
                            String source = browseFragment.getScreenTitle();
                            // The RecordAction and the three BrowseFileAction buttons (0, 1, 2)
                            // each bind this screen and the record, and the buttons also bind the
                            // dialog.
                            ConfirmDialog2 dialog = new ConfirmDialog2(record, editable, true, removable, source,
                                    new RecordAction(1, browseFragment, record));
                            dialog.setOnPrimary(new BrowseFileAction(browseFragment, record, dialog, 0));
                            dialog.setOnSecondary(new BrowseFileAction(browseFragment, record, dialog, 1));
                            dialog.setOnTertiary(new BrowseFileAction(browseFragment, record, dialog, 2));
                            dialog.show(browseFragment.getParentFragmentManager());
                            break;
                        }
                        case 1: {
                            CleanerFragment recentFragment = (CleanerFragment) fragment;
                            int recentMode = CleanerFragment.DEFAULT_MODE;
                            ParcelableRecord record = (ParcelableRecord) recentFragment.getViewModel().getItems().get(position);
                            String source = recentFragment.getViewModel().eventSource;
                            // Unlike kind 0, both dialog flags are false, and the source is the
                            // view model's event source.
                            ConfirmDialog2 dialog = new ConfirmDialog2(record, false, true, false, source,
                                    new RecordAction(2, recentFragment, record));
                            dialog.setOnPrimary(new DocumentActionCallback(recentFragment, record, dialog, 0));
                            dialog.setOnSecondary(new DocumentActionCallback(recentFragment, record, dialog, 1));
                            dialog.setOnTertiary(new DocumentActionCallback(recentFragment, record, dialog, 2));
                            dialog.show(recentFragment.getParentFragmentManager());
                            break;
                        }
                        default: {
                            // A captured item that is no longer in the list shows nothing.
                            if (index == -1) {
                                break;
                            }
                            SearchFragment folderFragment = (SearchFragment) fragment;
                            ParcelableRecord record = (ParcelableRecord) folderFragment.getSearchAdapter().items.get(index);
                            // The search screen uses its class name as the source.
                            ConfirmDialog2 dialog = new ConfirmDialog2(record, false, true, false,
                                    folderFragment.getFragmentClassName(), new RecordAction(7, folderFragment, record));
                            dialog.setOnPrimary(new DialogAction(folderFragment, record, dialog, 0));
                            dialog.setOnSecondary(new DialogAction(folderFragment, record, dialog, 1));
                            dialog.setOnTertiary(new DialogAction(folderFragment, record, dialog, 2));
                            dialog.show(folderFragment.getParentFragmentManager());
                            break;
                        }
                    }
                }
                return;
            // غير ذلك: فتح العنصر
            default:
                // Selection mode takes precedence here too, so toggles are never debounced.
                if (state.selectionMode) { // فقط إذا كنا في وضع التحديد نقوم بالتبديل
                    int position = holder.getAbsoluteAdapterPosition();
                    ((ItemToggleListener) callback).onItemClick(position);
                } else {
                    long currentTime = System.currentTimeMillis();

                    long clickDuration = currentTime - state.lastClickTime;
                    // Opens within clickInterval of the last one are dropped: with an interval of
                    // 500, a last click at 1000 and now 1400, the gap of 400 is not above 500.
                    // lastClickTime changes only when an open runs, so dropped clicks do not
                    // extend the wait.
                    if (clickDuration > state.clickInterval) { // فقط إذا مرت فترة كافية بين النقرات نقوم بالإجراء

                        int position = holder.getAbsoluteAdapterPosition();
                        int index = items != null ? items.indexOf(item) : -1;

                        ItemToggleListener handler = (ItemToggleListener) callback;
                        int type = handler.kind;
                        BaseFragment fragment = handler.owner;

                        switch (type) {
                            case 0: {
                                DocumentListFragment browseFragment = (DocumentListFragment) fragment;
                                ParcelableRecord record = (ParcelableRecord) browseFragment.loadItems(browseFragment.filterState.fileType).get(position);
                                // Records of type 1 refresh the list before opening.
                                if (record.fileType() == 1) {
                                    browseFragment.refreshItems();
                                }
                                com.bumptech.glide.c_2.I("");
                                com.bumptech.glide.c_2.I("");
                                browseFragment.getViewModel();
                                String source = browseFragment.getScreenTitle();
                                // The open request carries the record and the screen title as its
                                // source, and is passed on with the activity.
                                com.bumptech.glide.c_2.y0(FileOpener.getInstance().createOpenRequest(record, source), browseFragment.getActivity(), false);
                                break;
                            }
                            case 1: {
                                CleanerFragment recentFragment = (CleanerFragment) fragment;
                                int recentMode = CleanerFragment.DEFAULT_MODE;
                                ParcelableRecord record = (ParcelableRecord) recentFragment.getViewModel().getItems().get(position);
                                // The event is logged only for type 1 records while tracking is
                                // on, and only when the event name is not empty.
                                if (record.fileType() == 1 && recentFragment.getViewModel().trackingEnabled) {
                                    recentFragment.getViewModel();
                                    String event = com.bumptech.glide.c_2.I("");
                                    // The logged value depends on whether the view model's
                                    // position is 1.
                                    String value = com.bumptech.glide.c_2.I(recentFragment.getViewModel().getPosition() == 1 ? "" : "");
                                    if (!TextUtils.isEmpty(event)) {
                                        AdConfig2 scope = AdConfig2.WITH_PARAMS;
                                        Pair[] params = new Pair[1];
                                        String key = com.bumptech.glide.c_2.I("");
                                        // A single key/value pair goes with the event.
                                        params[0] = new Pair(key, value);
                                        AdDisplayer.display(event, scope, MapUtils.mapOf(params), 8);
                                    }
                                }
                                com.bumptech.glide.c_2.I("");
                                com.bumptech.glide.c_2.I("");
                                // Uses the service locator's file opener, whereas kind 0 uses
                                // FileOpener.getInstance(); the source is the view model's event
                                // source.
                                com.bumptech.glide.c_2.y0(ServiceLocator.fileOpener().createOpenRequest(record, recentFragment.getViewModel().eventSource), recentFragment.getActivity(), false);
                                break;
                            }
                            default: {
                                // As in mode 0, a captured item missing from the list opens
                                // nothing, yet lastClickTime still updates below.
                                if (index == -1) {
                                    break;
                                }
                                SearchFragment folderFragment = (SearchFragment) fragment;
                                ParcelableRecord record = (ParcelableRecord) folderFragment.getSearchAdapter().items.get(index);
                                com.bumptech.glide.c_2.I("");
                                com.bumptech.glide.c_2.I("");
                                String path = record.getPath();
                                com.bumptech.glide.c_2.y0(ServiceLocator.fileOpener().createOpenRequest(record, folderFragment.getFragmentClassName()),
                                        folderFragment.getActivity(), false);
                                break;
                            }
                        }

                        state.lastClickTime = currentTime; // تحديث وقت آخر نقرة
                    }
                }
                return;
        }
    }
}
