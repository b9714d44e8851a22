/*
 * Runs a record row's Delete action. It wraps the one record in a list and sends it to the delete
 * flow of the fragment it came from, chosen by kind. Kinds 1 and 2 hand the list to that
 * fragment's own dialog. Any other kind opens a trash-bin dialog whose two buttons run
 * ImportAction on the same list.
 */
package actions;

import java.util.ArrayList;

import alldocument.ui.CleanerFragment;
import app.data.ParcelableRecord;
import app.debug.DocumentListFragment;
import app.focus.ImportAction;
import app.focus.SearchFragment;
import base.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.trashbin.TrashBinDialog;

/** A row sheet's Delete: the list's own delete sheet (move to the trash, or delete) for the sheet's record. */
public final class RecordAction implements Function0<Unit> {
    public final int kind;
    public final BaseFragment fragment;
    public final ParcelableRecord record;

    public RecordAction(int kind, BaseFragment fragment, ParcelableRecord record) {
        this.kind = kind;
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public Unit invoke() {
        ArrayList<ParcelableRecord> items = new ArrayList<>();
        items.add(record);
        // The fragment's type must match the kind: 1 needs a DocumentListFragment, 2 a
        // CleanerFragment, and any other value a SearchFragment, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 1:
                ((DocumentListFragment) fragment).showActionDialog(items);
                break;
            case 2:
                ((CleanerFragment) fragment).showConfirmDialog(items);
                break;
            default:
                SearchFragment searchFragment = (SearchFragment) fragment;
                TrashBinDialog dialog = new TrashBinDialog();
                // Both buttons share the one-item list: ImportAction kind 0 is the positive answer
                // and kind 1 the negative.
                dialog.setOnPositive(new ImportAction(searchFragment, items, 0));
                dialog.setOnNegative(new ImportAction(searchFragment, items, 1));
                // The dialog is shown through the search fragment's parent fragment manager.
                dialog.show(searchFragment.getParentFragmentManager());
                break;
        }
        return Unit.INSTANCE;
    }
}
