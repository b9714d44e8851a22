// Stand-in for AnyThink/TopOn's debugger PlaceGroupPopAdapter (not served): the debugger screen is not here.
package com.anythink.debug.adapter;

import android.view.View;

import com.anythink.debug.bean.DebugPopWindowData;

public final class PlaceGroupPopAdapter {
    private PlaceGroupPopAdapter() {
    }

    public static void onItemClick(PlaceGroupPopAdapter adapter, DebugPopWindowData.PlaceGroupData data, View view) {
    }
}
