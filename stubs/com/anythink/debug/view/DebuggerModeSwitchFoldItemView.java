// Stand-in for AnyThink/TopOn's debugger DebuggerModeSwitchFoldItemView (not served): the debugger screen is not here.
package com.anythink.debug.view;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DebuggerModeSwitchFoldItemView {
    private DebuggerModeSwitchFoldItemView() {
    }

    public static void onSwitchClick(Function1 onSwitch, DebuggerModeSwitchFoldItemView itemView, View view) {
    }
}
