// Stand-in for Vungle/Liftoff's VungleAds (com.vungle.ads, not served): init succeeds at once, no network.
package com.vungle.ads;

import android.content.Context;

public final class VungleAds {
    private static boolean initialized;

    private VungleAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Context context, String appId, InitializationListener listener) {
        initialized = true;
        listener.onSuccess();
    }

    public static void setIntegrationName(WrapperFramework wrapperFramework, String version) {
    }

    public enum WrapperFramework {
        admob
    }
}
