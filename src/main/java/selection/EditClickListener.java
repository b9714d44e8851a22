/*
 * Handles a click on a settings row by invoking a two-argument callback with the row's item and
 * its current position.
 */
package selection;

import android.view.View;

import app.settingitem.SettingItem;
import kotlin.jvm.functions.Function2;

/** A settings row's click: hands the item and its position to the list's callback. */
public final class EditClickListener implements View.OnClickListener {
    public final int kind;
    public final Function2 callback;
    public final SettingItem item;
    public final EditViewHolder holder;

    public EditClickListener(int kind, Function2 callback, SettingItem item, EditViewHolder holder) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // With no callback, the click does nothing.
        if (callback != null) {
            // The position is read at click time, so it follows moves; it is -1 (NO_POSITION) when
            // the holder has no current position.
            callback.invoke(item, Integer.valueOf(holder.getAbsoluteAdapterPosition()));
        }
    }
}
