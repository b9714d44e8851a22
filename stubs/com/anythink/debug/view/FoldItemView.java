// Stand-in for AnyThink/TopOn's debugger FoldItemView (not served): the debugger screen is not here.
package com.anythink.debug.view;

import android.view.View;

import com.anythink.debug.view.listener.FoldItemViewClickListener;

public final class FoldItemView {
    private FoldItemView() {
    }

    public static void onFoldClick(FoldItemViewClickListener listener, FoldItemView itemView, View view) {
    }
}
