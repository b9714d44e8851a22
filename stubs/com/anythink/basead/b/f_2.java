// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.basead.b;

import com.anythink.core.common.g.m_2;
import com.anythink.core.common.g.p_2;

public final class f_2 {
    public static void a() {
    }

    public static void a(String format, m_2 offer, p_2 request, com.anythink.basead.b.b.c_2.b_2 listener) {
    }
}
