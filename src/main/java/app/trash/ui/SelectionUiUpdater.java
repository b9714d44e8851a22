/*
 * Mirrors the adapter's selection on the trash page. The select button is marked selected only
 * when every item is selected. The bottom buttons are drawn at half opacity when enableDelete is
 * false.
 */
package app.trash.ui;

import com.zalvifen.focus.ui.func.trash.TrashPageAct;

public final class SelectionUiUpdater {
    public final TrashPageAct activity;

    public SelectionUiUpdater(TrashPageAct activity) {
        this.activity = activity;
    }

    public final void updateSelection(boolean enableDelete, boolean allSelected) {
        TrashPageAct trashPage = this.activity;
        TrashPageAct.bindingOf(trashPage).header.selectButton.setSelected(allSelected);
        // Only opacity changes here; whether the buttons can be clicked is not touched.
        TrashPageAct.bindingOf(trashPage).bottomBar.buttonsLayout.setAlpha(enableDelete ? 1.0f : 0.5f);
    }
}
