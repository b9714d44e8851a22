/*
 * Handles a tap on one trash-bin row in one of two ways, chosen by the adapter's selectionMode
 * flag. In selection mode it flips the item's selected flag, keeps the adapter's selectedItems
 * list in step, rebinds that row with a payload and reports to the selection listener. Otherwise
 * it opens a detail sheet whose restore and delete callbacks act on this single item.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.e_2;
import com.zalvifen.focus.ui.func.trash.TrashPageAct;

import java.util.Collections;

import app.coroutine.CoroutineUtils;
import app.trash.ui.RestoreDispatchJob;
import app.trash.ui.SelectionUiUpdater;
import app.trashbin.SelectableTrashFile;
import app.trashbin.TrashAdapter;
import app.trashbin.TrashItemViewHolder;
import payload.SelectionPayload;
import ui.trashbin.TrashBinDetailFragment;

/** Click on a trash row: in selection mode toggles the row, otherwise opens its detail sheet. */
public final class TrashItemClickListener implements View.OnClickListener {
    public final int kind;
    public final TrashAdapter adapter;
    public final SelectableTrashFile item;
    public final TrashItemViewHolder holder;

    public TrashItemClickListener(int kind, TrashAdapter adapter, SelectableTrashFile item, TrashItemViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectionMode) {
            item.selected = !item.selected;
            if (item.selected) {
                adapter.selectedItems.add(item);
            } else {
                adapter.selectedItems.remove(item);
            }
            // The payload carries the new selected state, so the adapter can rebind the row at its
            // current position with just that change.
            adapter.notifyItemChanged(holder.getBindingAdapterPosition(),
                    Collections.singletonList(new SelectionPayload(item.selected)));
            SelectionUiUpdater listener = adapter.selectionListener;
            if (listener != null) {
                // The first argument is whether anything is still selected: deselecting the only
                // selected item turns it false.
                listener.updateSelection(adapter.selectedItems.size() > 0, adapter.isAllSelected());
            }
            return;
        }
        // The row's context is cast to TrashPageAct, so rows must be inflated inside that
        // activity.
        TrashPageAct activity = (TrashPageAct) v.getContext();
        TrashBinDetailFragment detail = new TrashBinDetailFragment();
        detail.item = item;
        // Restore launches a RestoreDispatchJob for just this item through CoroutineUtils.launch.
        detail.onRestoreCallback = () -> {
            CoroutineUtils.launch(e_2.k(activity), null,
                    new RestoreDispatchJob(activity, Collections.singletonList(item), false, null), 3);
            return kotlin.Unit.INSTANCE;
        };
        // Delete goes through the activity's list dialog with this item alone, instead of deleting
        // here.
        detail.onDeleteCallback = () -> {
            activity.showListDialog(Collections.singletonList(item), true);
            return kotlin.Unit.INSTANCE;
        };
        detail.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
    }
}
