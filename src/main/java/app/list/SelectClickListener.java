package app.list;

import android.view.View;

import app.data.ParcelableRecord;

import analytics.AnalyticsLogger;
import base.BaseFragment;
import browse.BrowseFragment;
import browse.ItemActionHandler;
import coroutines.CoroutineUtils;
import files.ToggleMarkTask;
import recent.RecentFragment;
import recent.RecentToggleMarkTask;

import java.util.ArrayList;
import java.util.List;

public final class SelectClickListener implements View.OnClickListener {

    public final ItemActions callback;
    public final ItemViewHolder holder;
    public final List items;
    public final ParcelableRecord item;

    public SelectClickListener(ItemActions callback, ItemViewHolder holder, ArrayList items, ParcelableRecord item) {

        this.callback = callback;
        this.holder = holder;
        this.items = items;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        view.setSelected(!view.isSelected());

        int position = this.holder.c();
        List items = this.items;
        if (items != null) {
            items.indexOf(item);
        }

        boolean isSelected = view.isSelected();

        ItemActionHandler handler = (ItemActionHandler) this.callback;
        int type = handler.type;
        BaseFragment fragment = handler.fragment;

        switch (type) {
            case 0: {
                BrowseFragment browseFragment = (BrowseFragment) fragment;
                browseFragment.onMarkToggled();
                ParcelableRecord record = (ParcelableRecord) browseFragment.getItems(browseFragment.options.filter).get(position);
                CoroutineUtils.launch(com.bumptech.glide.c_2.W(browseFragment.getViewModel()), null, new ToggleMarkTask(record, isSelected, true, null), 3);
                break;
            }
            case 1: {
                String event = com.bumptech.glide.c_2.I("");
                RecentFragment recentFragment = (RecentFragment) fragment;
                int recentMode = RecentFragment.MODE;
                AnalyticsLogger.log(event, recentFragment.getViewModel().source);
                ParcelableRecord record = (ParcelableRecord) recentFragment.getViewModel().getItems().get(position);
                CoroutineUtils.launch(com.bumptech.glide.c_2.W(recentFragment.getViewModel()), null, new RecentToggleMarkTask(record, isSelected, true, null), 3);
                break;
            }
            default:
                break;
        }
    }
}
