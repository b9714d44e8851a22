// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.basead.e.a;

import com.anythink.core.common.g.p_2;

public final class a_2$2 {
    public a_2$2(a_2 loader, p_2 request, a_2.a_3 callback) {
    }
}
