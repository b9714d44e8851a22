// Stand-in for AnyThink/TopOn's debugger AdSourceInfoFoldItemView (not served): the debugger screen is not here.
package com.anythink.debug.view;

import android.view.View;

public final class AdSourceInfoFoldItemView {
    private AdSourceInfoFoldItemView() {
    }

    public static void e(AdSourceInfoFoldItemView itemView, View view) {
    }
}
