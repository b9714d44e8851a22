// Stand-in for AnyThink/TopOn's debugger DebugModeManager (not served): hands the SDK info to the callback.
package com.anythink.debug.manager;

import com.anythink.core.debugger.api.DebuggerSdkInfo;

import kotlin.jvm.functions.Function1;

public final class DebugModeManager {
    private DebugModeManager() {
    }

    public static void b(Function1 callback, DebuggerSdkInfo sdkInfo) {
        if (callback != null) {
            callback.invoke(sdkInfo);
        }
    }
}
