// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.basead.h;

import com.anythink.core.common.g.p_2;

public final class a_2 {
    public a_2(p_2 request) {
    }

    public final void a(int mode, Object listener) {
    }
}
