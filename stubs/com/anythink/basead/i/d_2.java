// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.basead.i;

import android.content.Context;

import com.anythink.core.common.g.m_2;
import com.anythink.core.common.g.p_2;

public final class d_2 {
    public d_2(Context context, m_2 offer, p_2 request) {
    }

    public final void a(a_2 listener) {
    }

    public final void a(a_2 listener, String cachedResponse) {
    }

    public interface a_2 {
        void a(m_2 offer);

        void a(String code, String message);
    }
}
