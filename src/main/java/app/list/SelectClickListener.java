/*
 * Click handler for a row's select control. It flips the clicked view's selected state, finds the
 * record, and launches a ToggleMarkTask with the new state for the owning screen. Kind 0
 * (DocumentListFragment) first notifies the screen of a change, kind 1 (CleanerFragment) first
 * logs an event, and other kinds only flip the view.
 */
package app.list;

import android.view.View;

import app.data.ParcelableRecord;

import analytics.AnalyticsLogger;
import base.BaseFragment;
import app.debug.DocumentListFragment;
import app.debug.ItemToggleListener;
import alldocument.ui.CleanerFragment;
import coroutines.CoroutineUtils;
import files.ToggleMarkTask;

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

        // Flipped first, so isSelected below reads the new state.
        view.setSelected(!view.isSelected());

        int position = this.holder.getAbsoluteAdapterPosition();
        List items = this.items;
        // When the list is present, its index replaces the adapter position; an item missing from
        // it gives -1.
        if (items != null) {
            position = items.indexOf(item);
        }

        boolean isSelected = view.isSelected();

        // Any callback other than an ItemToggleListener throws ClassCastException here.
        ItemToggleListener handler = (ItemToggleListener) this.callback;
        int type = handler.kind;
        BaseFragment fragment = handler.owner;

        switch (type) {
            case 0: {
                DocumentListFragment browseFragment = (DocumentListFragment) fragment;
                browseFragment.onDataChanged();
                ParcelableRecord record = (ParcelableRecord) browseFragment.loadItems(browseFragment.filterState.fileType).get(position);
                // The task gets the record, the new selected flag and true, and runs through
                // CoroutineUtils.launch.
                CoroutineUtils.launch(com.bumptech.glide.c_2.W(browseFragment.getViewModel()), null, new ToggleMarkTask(record, isSelected, true, null), 3);
                break;
            }
            case 1: {
                String event = com.bumptech.glide.c_2.I("");
                CleanerFragment recentFragment = (CleanerFragment) fragment;
                int recentMode = CleanerFragment.DEFAULT_MODE;
                // The event is sent with the view model's event source before the mark task
                // starts.
                AnalyticsLogger.log(event, recentFragment.getViewModel().eventSource);
                ParcelableRecord record = (ParcelableRecord) recentFragment.getViewModel().getItems().get(position);
                CoroutineUtils.launch(com.bumptech.glide.c_2.W(recentFragment.getViewModel()), null, new ToggleMarkTask(record, isSelected, true, null), 3);
                break;
            }
            default:
                break;
        }
    }
}
