/*
 * One click listener type serves four trash-page buttons, picked by action. Action 0 goes back; 1
 * enters selection mode or toggles select-all; 2 opens the delete dialog for the selected items;
 * any other value restores them. Actions 2 and above act only in selection mode with at least one
 * item selected. Otherwise they show the select-files toast.
 */
package app.trash.ui;

import com.zalvifen.focus.R;
import android.view.View;

import app.trashbin.SelectableTrashFile;
import app.trashbin.TrashAdapter;

import com.zalvifen.focus.ui.func.trash.TrashPageAct;
import com.bumptech.glide.e_2;

import coroutines.CoroutineUtils;

import java.util.ArrayList;
import java.util.Iterator;

import payload.SelectionPayload;

import util.FileUtils;

public final class TrashClickListener implements View.OnClickListener {
    public final int action;
    public final TrashPageAct activity;

    public TrashClickListener(TrashPageAct activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TrashPageAct trashPage = this.activity;
        switch (i) {
            case 0:
                TrashPageAct.Companion eventWindow = TrashPageAct.Companion;
                trashPage.onBackPressed();
                break;
            case 1:
                TrashPageAct.Companion eventWindow2 = TrashPageAct.Companion;
                // The first tap only sets selectionState to true. TrashStateCollector then
                // switches the page into selection mode.
                if ((Boolean) trashPage.getViewModel().selectionState.getValue()) {
                    TrashAdapter trashAdapter = trashPage.adapter;
                    // This toggles select-all: if every item is already selected, all are cleared,
                    // otherwise all are selected. Example: with 3 items and 1 selected, z is true,
                    // all three get marked, and the two missing ones are added.
                    boolean z = !trashAdapter.isAllSelected();
                    ArrayList selectedItems = trashAdapter.selectedItems;
                    Iterator iterator = trashAdapter.items.iterator();
                    while (iterator.hasNext()) {
                        SelectableTrashFile selectableTrashFile = (SelectableTrashFile) iterator.next();
                        selectableTrashFile.selected = z;
                        if (z) {
                            // The contains check keeps selectedItems free of duplicates when some
                            // items were already selected.
                            if (!selectedItems.contains(selectableTrashFile)) {
                                selectedItems.add(selectableTrashFile);
                            }
                        } else {
                            selectedItems.remove(selectableTrashFile);
                        }
                    }
                    // The payload carries the new flag, so rows can rebind just their selection
                    // state rather than redraw fully.
                    trashAdapter.notifyItemRangeChanged(0, trashAdapter.getItemCount(), CoroutineUtils.listOf(new SelectionPayload[]{new SelectionPayload(z)}));
                    SelectionUiUpdater selectionListener = trashAdapter.selectionListener;
                    if (selectionListener != null) {
                        // Header and bottom bar are refreshed from the updated list: delete is
                        // enabled when at least one item is selected.
                        selectionListener.updateSelection(selectedItems.size() > 0, trashAdapter.isAllSelected());
                    }
                    break;
                } else {
                    trashPage.getViewModel().selectionState.setValue(Boolean.TRUE);
                    break;
                }
            case 2:
                TrashPageAct.Companion eventWindow3 = TrashPageAct.Companion;
                if ((Boolean) trashPage.getViewModel().selectionState.getValue() && !trashPage.adapter.selectedItems.isEmpty()) {
                    // The dialog gets the adapter's live selectedItems list, not a copy made here.
                    trashPage.showListDialog(trashPage.adapter.selectedItems, true);
                    break;
                } else {
                    FileUtils.showToast(R.string.msg_select_files);
                    break;
                }
            default:
                TrashPageAct.Companion eventWindow4 = TrashPageAct.Companion;
                if ((Boolean) trashPage.getViewModel().selectionState.getValue() && !trashPage.adapter.selectedItems.isEmpty()) {
                    ArrayList selectedItems = trashPage.adapter.selectedItems;
                    // Restoring runs in the scope obtained from e_2.k for the page.
                    // RestoreDispatchJob moves the work to the default dispatcher, with isAll set
                    // to true. The 3 is passed to launch unchanged.
                    CoroutineUtils.launch(e_2.k(trashPage), null, new RestoreDispatchJob(trashPage, selectedItems, true, null), 3);
                    break;
                } else {
                    FileUtils.showToast(R.string.msg_select_files);
                    break;
                }
        }
    }
}
