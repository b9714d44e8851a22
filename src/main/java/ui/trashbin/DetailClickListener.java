package ui.trashbin;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Clicks of the trash item sheet: 0 close, 1 restore, 2 delete for good (each then closes). */
public final class DetailClickListener implements View.OnClickListener {
    public final TrashBinDetailFragment fragment;
    public final int kind;

    public DetailClickListener(TrashBinDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Function0 action = kind == 1 ? fragment.onRestoreCallback : kind == 2 ? fragment.onDeleteCallback : null;
        if (action != null) {
            action.invoke();
        }
        fragment.dismiss();
    }
}
