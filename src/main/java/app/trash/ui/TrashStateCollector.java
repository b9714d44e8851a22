/*
 * Applies values from the two trash-page flows to the page, choosing the branch by action. Action
 * 0 takes selection-mode Booleans; any other action takes a new list of TrashBinFile. Both
 * branches update the adapter's items or selectedItems and notify the adapter. Both also call the
 * selection listener so the header and bottom bar match. The list branch can feed back into the
 * selection flow by turning selection mode off when the list comes back empty.
 */
package app.trash.ui;

import com.zalvifen.focus.R;
import app.trashbin.SelectableTrashFile;
import app.trashbin.TrashAdapter;

import com.zalvifen.focus.ui.func.trash.TrashPageAct;
import com.amaze.trashbin.TrashBinFile;

import kotlin.coroutines.Continuation;

import core.Unit;

import coroutines.CoroutineUtils;

import databinding.TrashBinding;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import payload.SelectionPayload;

import util.FileUtils;

public final class TrashStateCollector implements FlowCollector {
    public final int action;
    public final TrashPageAct activity;

    public TrashStateCollector(TrashPageAct trashPageAct, int i) {
        this.action = i;
        this.activity = trashPageAct;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int i = this.action;
        TrashPageAct trashPage = this.activity;
        switch (i) {
            case 0:
                boolean enabled = (Boolean) value;
                // Back handling is enabled only in selection mode, so pressing back can leave that
                // mode.
                trashPage.backCallback.setEnabled(enabled);
                ((TrashBinding) trashPage.getBinding()).header.selectButton.setImageResource(enabled ? R.drawable.ic_check_selector : R.drawable.ic_select_all);
                ((android.widget.TextView) ((TrashBinding) trashPage.getBinding()).header.root.findViewById(com.zalvifen.focus.R.id.word_img_more)).setText(enabled ? com.zalvifen.focus.R.string.label_all : com.zalvifen.focus.R.string.label_select);
                // selectionMode is set before rows are notified, so rebinding rows see the new
                // mode.
                TrashAdapter trashAdapter = trashPage.adapter;
                trashAdapter.selectionMode = enabled;
                ArrayList selectedItems = trashAdapter.selectedItems;
                // Leaving selection mode clears every item's flag and empties selectedItems.
                // Entering it keeps whatever is already selected.
                if (!enabled) {
                    Iterator it = trashAdapter.items.iterator();
                    while (it.hasNext()) {
                        ((SelectableTrashFile) it.next()).selected = false;
                    }
                    selectedItems.clear();
                }
                // Every row gets a payload of false, in both directions.
                trashAdapter.notifyItemRangeChanged(0, trashAdapter.getItemCount(), CoroutineUtils.listOf(new SelectionPayload[]{new SelectionPayload(false)}));
                SelectionUiUpdater selectionListener = trashAdapter.selectionListener;
                if (selectionListener != null) {
                    selectionListener.updateSelection(selectedItems.size() > 0, trashAdapter.isAllSelected());
                }
                // In selection mode the bottom bar shows and the default header hides; outside it,
                // the reverse.
                FileUtils.setVisible(((TrashBinding) trashPage.getBinding()).bottomBar.bottomLayout, enabled);
                FileUtils.setVisible(((TrashBinding) trashPage.getBinding()).defaultHeader, !enabled);
                break;
            default:
                // The value must be a List of TrashBinFile. Each entry is wrapped in a new
                // SelectableTrashFile, so earlier selected flags do not carry over.
                List trashFiles = (List) value;
                TrashAdapter trashAdapter2 = trashPage.adapter;
                trashPage.getViewModel();
                ArrayList items = new ArrayList();
                Iterator it2 = trashFiles.iterator();
                while (it2.hasNext()) {
                    items.add(new SelectableTrashFile((TrashBinFile) it2.next()));
                }
                ArrayList adapterItems = trashAdapter2.items;
                // The adapter's own list is refilled in place rather than replaced.
                adapterItems.clear();
                adapterItems.addAll(items);
                ArrayList selectedItems2 = trashAdapter2.selectedItems;
                // The selection is emptied because the old wrapper objects are no longer in the
                // list.
                selectedItems2.clear();
                SelectionUiUpdater selectionListener2 = trashAdapter2.selectionListener;
                if (selectionListener2 != null) {
                    selectionListener2.updateSelection(selectedItems2.size() > 0, trashAdapter2.isAllSelected());
                }
                // A full refresh follows, since both the item count and the contents may have
                // changed.
                trashAdapter2.notifyDataSetChanged();
                TrashAdapter currentAdapter = trashPage.adapter;
                boolean hasItems = !currentAdapter.items.isEmpty();
                // Example: an empty list shows the empty-state layout and hides the select button;
                // one or more items does the reverse.
                FileUtils.setVisible(((TrashBinding) trashPage.getBinding()).content.emptyState.emptyLayout, !hasItems);
                FileUtils.setVisible(((TrashBinding) trashPage.getBinding()).header.selectButton, hasItems);
                FileUtils.resetView(((TrashBinding) trashPage.getBinding()).content.loadingView);
                // An empty list sets selectionState to false. If selection mode was on, that
                // change reaches action 0 through SelectionObserverJob and closes the mode.
                if (currentAdapter.items.isEmpty()) {
                    trashPage.getViewModel().selectionState.setValue(Boolean.FALSE);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
