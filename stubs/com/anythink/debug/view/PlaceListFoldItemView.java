// Stand-in for AnyThink/TopOn's debugger PlaceListFoldItemView (not served): the debugger screen is not here.
package com.anythink.debug.view;

import android.view.View;

public final class PlaceListFoldItemView {
    private PlaceListFoldItemView() {
    }

    public static void e(PlaceListFoldItemView itemView, View view) {
    }
}
