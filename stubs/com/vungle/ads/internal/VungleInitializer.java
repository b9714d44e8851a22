// Stand-in for Vungle/Liftoff's internal VungleInitializer (not served): init succeeds at once, no network.
package com.vungle.ads.internal;

import android.content.Context;

import com.vungle.ads.InitializationListener;

import kotlin.Lazy;

public final class VungleInitializer {
    private VungleInitializer() {
    }

    public static void d(Context context, String appId, VungleInitializer initializer, InitializationListener listener, Lazy<?> lazy) {
        listener.onSuccess();
    }
}
