// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.core.common.a;

import android.content.Context;

import com.anythink.core.common.g.ax;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public final ax a(Context context, String placementId) {
        return null;
    }

    public final String d(Context context, String placementId) {
        return null;
    }
}
