// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.basead.e.f;

import com.anythink.core.common.g.m_2;

public final class b_2 {
    public static void a(m_2 offer) {
    }
}
