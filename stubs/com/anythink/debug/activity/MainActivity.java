// Stand-in for AnyThink/TopOn's debugger MainActivity (not served): the debugger screen is not here.
package com.anythink.debug.activity;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class MainActivity {
    private MainActivity() {
    }

    public static void i(Function1 onClick, View view) {
    }
}
