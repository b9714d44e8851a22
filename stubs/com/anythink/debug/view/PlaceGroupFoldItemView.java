// Stand-in for AnyThink/TopOn's debugger PlaceGroupFoldItemView (not served): the debugger screen is not here.
package com.anythink.debug.view;

import android.view.View;

public final class PlaceGroupFoldItemView {
    private PlaceGroupFoldItemView() {
    }

    public static void e(PlaceGroupFoldItemView itemView, View view) {
    }
}
