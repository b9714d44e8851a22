package app.list;

import android.text.TextUtils;
import android.view.View;

import app.data.ParcelableRecord;

import actions.RecordAction;
import base.BaseFragment;
import browse.BrowseAction;
import browse.BrowseFileAction;
import browse.BrowseFragment;
import browse.BrowseOptions;
import browse.ItemActionHandler;
import collections.MapUtils;
import common.NoOpActions;
import kotlin.Pair;
import dialog.FileOptionsDialog;
import events.EventScope;
import files.FileOpener;
import folder.FolderArgs;
import folder.FolderFileAction;
import folder.FolderFragment;
import locator.ServiceLocator;
import recent.RecentDefaultAction;
import recent.RecentFileAction;
import recent.RecentFragment;
import reporting.EventReporter;

import java.util.ArrayList;
import java.util.List;

public final class ItemClickListener implements View.OnClickListener {

    public final int mode;
    public final ListState state;
    public final ItemActions callback;
    public final ItemViewHolder holder;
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
                    int position = holder.getAbsoluteAdapterPosition();
                    ((ItemActionHandler) callback).toggleSelection(position);
                } else {
                    int position = holder.getAbsoluteAdapterPosition();
                    int index = items != null ? items.indexOf(item) : -1;

                    ItemActionHandler handler = (ItemActionHandler) callback;
                    int type = handler.type;
                    BaseFragment fragment = handler.fragment;

                    switch (type) {
                        case 0: {
                            BrowseFragment browseFragment = (BrowseFragment) fragment;
                            ParcelableRecord record = (ParcelableRecord) browseFragment.getItems(browseFragment.options.filter).get(position);
                            BrowseOptions options = browseFragment.options;
                            boolean editable = options.editable;
                            boolean removable = options.removable;
                            String source = browseFragment.getSource();
                            FileOptionsDialog dialog = new FileOptionsDialog(record, editable, true, removable, source,
                                    new BrowseAction(browseFragment, 0), new RecordAction(1, browseFragment, record));
                            dialog.primaryAction = new BrowseFileAction(browseFragment, record, dialog, 0);
                            dialog.secondaryAction = new BrowseFileAction(browseFragment, record, dialog, 1);
                            dialog.tertiaryAction = new BrowseFileAction(browseFragment, record, dialog, 2);
                            dialog.show(browseFragment.getParentFragmentManager());
                            break;
                        }
                        case 1: {
                            RecentFragment recentFragment = (RecentFragment) fragment;
                            int recentMode = RecentFragment.MODE;
                            ParcelableRecord record = (ParcelableRecord) recentFragment.getViewModel().getItems().get(position);
                            String source = recentFragment.getViewModel().source;
                            FileOptionsDialog dialog = new FileOptionsDialog(record, false, true, false, source,
                                    NoOpActions.DEFAULT, new RecordAction(2, recentFragment, record));
                            dialog.primaryAction = new RecentFileAction(recentFragment, record, dialog, 0);
                            dialog.secondaryAction = new RecentFileAction(recentFragment, record, dialog, 1);
                            dialog.tertiaryAction = new RecentFileAction(recentFragment, record, dialog, 2);
                            dialog.show(recentFragment.getParentFragmentManager());
                            break;
                        }
                        default: {
                            if (index == -1) {
                                break;
                            }
                            FolderFragment folderFragment = (FolderFragment) fragment;
                            ParcelableRecord record = (ParcelableRecord) FolderFragment.getState(folderFragment).items.get(index);
                            FileOptionsDialog dialog = new FileOptionsDialog(record, false, true, false,
                                    ((FolderArgs) folderFragment.args.getValue()).source, RecentDefaultAction.INSTANCE,
                                    new RecordAction(7, folderFragment, record));
                            dialog.primaryAction = new FolderFileAction(folderFragment, record, dialog, 0);
                            dialog.secondaryAction = new FolderFileAction(folderFragment, record, dialog, 1);
                            dialog.tertiaryAction = new FolderFileAction(folderFragment, record, dialog, 2);
                            dialog.show(folderFragment.getParentFragmentManager());
                            break;
                        }
                    }
                }
                return;
            // غير ذلك: فتح العنصر
            default:
                if (state.selectionMode) { // فقط إذا كنا في وضع التحديد نقوم بالتبديل
                    int position = holder.getAbsoluteAdapterPosition();
                    ((ItemActionHandler) callback).toggleSelection(position);
                } else {
                    long currentTime = System.currentTimeMillis();

                    long clickDuration = currentTime - state.lastClickTime;
                    if (clickDuration > state.clickInterval) { // فقط إذا مرت فترة كافية بين النقرات نقوم بالإجراء

                        int position = holder.getAbsoluteAdapterPosition();
                        int index = items != null ? items.indexOf(item) : -1;

                        ItemActionHandler handler = (ItemActionHandler) callback;
                        int type = handler.type;
                        BaseFragment fragment = handler.fragment;

                        switch (type) {
                            case 0: {
                                BrowseFragment browseFragment = (BrowseFragment) fragment;
                                ParcelableRecord record = (ParcelableRecord) browseFragment.getItems(browseFragment.options.filter).get(position);
                                if (record.getType() == 1) {
                                    browseFragment.prepareOpen();
                                }
                                com.bumptech.glide.c_2.I("");
                                com.bumptech.glide.c_2.I("");
                                browseFragment.getViewModel();
                                String source = browseFragment.getSource();
                                com.bumptech.glide.c_2.y0(FileOpener.getInstance().createOpenRequest(record, source), browseFragment.getActivity(), false);
                                break;
                            }
                            case 1: {
                                RecentFragment recentFragment = (RecentFragment) fragment;
                                int recentMode = RecentFragment.MODE;
                                ParcelableRecord record = (ParcelableRecord) recentFragment.getViewModel().getItems().get(position);
                                if (record.getType() == 1 && recentFragment.getViewModel().trackingEnabled) {
                                    recentFragment.getViewModel();
                                    String event = com.bumptech.glide.c_2.I("");
                                    String value = com.bumptech.glide.c_2.I(recentFragment.getViewModel().mode == 1 ? "" : "");
                                    if (!TextUtils.isEmpty(event)) {
                                        EventScope scope = EventScope.DEFAULT;
                                        Pair[] params = new Pair[1];
                                        String key = com.bumptech.glide.c_2.I("");
                                        params[0] = new Pair(key, value);
                                        EventReporter.report(event, scope, MapUtils.mapOf(params), 8);
                                    }
                                }
                                com.bumptech.glide.c_2.I("");
                                com.bumptech.glide.c_2.I("");
                                com.bumptech.glide.c_2.y0(ServiceLocator.fileOpener().createOpenRequest(record, recentFragment.getViewModel().source), recentFragment.getActivity(), false);
                                break;
                            }
                            default: {
                                if (index == -1) {
                                    break;
                                }
                                FolderFragment folderFragment = (FolderFragment) fragment;
                                ParcelableRecord record = (ParcelableRecord) FolderFragment.getState(folderFragment).items.get(index);
                                com.bumptech.glide.c_2.I("");
                                com.bumptech.glide.c_2.I("");
                                String path = record.path;
                                com.bumptech.glide.c_2.y0(ServiceLocator.fileOpener().createOpenRequest(record, ((FolderArgs) folderFragment.args.getValue()).source),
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
