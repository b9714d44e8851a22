/*
 * Handles a click on a ListAdapter mode-0 row. On each click it asks the adapter for its current
 * Function1 callback and passes the clicked ListItem's id to it. Because the callback is read at
 * click time, one set after the row was bound still receives the click.
 */
package ui.list;

import android.view.View;

import kotlin.jvm.functions.Function1;
import model.ListItem;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final ListAdapter adapter;
    public final ListItem data;

    public ItemClickListener(ListAdapter adapter, ListItem data, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
    }

    @Override public final void onClick(View v) {
        // onBindViewHolder sets kind to 0 for action rows, 1 for count rows and 2 for plain rows.
        // Every branch does the same, and a null callback makes the click do nothing.
        switch (kind) {
            case 0: {
                Function1 callback = adapter.getClickListener();
                if (callback != null) callback.invoke(data.id);
                break;
            }
            case 1: {
                int flag = ToggleViewHolder.DEFAULT_FLAG;
                Function1 callback = adapter.getClickListener();
                if (callback != null) callback.invoke(data.id);
                break;
            }
            default: {
                int flag = ItemViewHolder.DEFAULT_FLAG;
                Function1 callback = adapter.getClickListener();
                if (callback != null) callback.invoke(data.id);
                break;
            }
        }
    }
}
