// Stand-in for AnyThink/TopOn's debugger NetworkDebuggerFragment (not served): the debugger screen is not here.
package com.anythink.debug.fragment;

import android.view.View;

public final class NetworkDebuggerFragment {
    private NetworkDebuggerFragment() {
    }

    public static void l(NetworkDebuggerFragment fragment, View view) {
    }
}
