// Stand-in for AnyThink/TopOn's ATSDK (com.anythink, not served): init succeeds at once, no network.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private static Context context;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.context = context.getApplicationContext();
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void setDebuggerConfig(Context context, String deviceId, ATDebuggerConfig config) {
    }

    public static Context getContext() {
        return context;
    }
}
