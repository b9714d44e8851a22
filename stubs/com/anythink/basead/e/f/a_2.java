// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.basead.e.f;

import com.anythink.core.common.g.m_2;
import com.anythink.core.common.g.p_2;

public final class a_2 {
    public static void a(p_2 request, m_2 offer) {
    }
}
