// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.basead.e.c;

import com.anythink.core.common.g.m_2;
import com.anythink.core.common.g.p_2;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static boolean a() {
        return false;
    }

    public static a_2 b() {
        return INSTANCE;
    }

    public final boolean a(m_2 offer, p_2 request) {
        return false;
    }

    public final void a(m_2 offer) {
    }

    public final void a(m_2 offer, p_2 request, e_2 callback) {
    }
}
