// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.core.common.c;

import android.content.Context;

import com.anythink.core.common.g.m_2;
import com.anythink.core.common.g.p_2;

public class r_2 {
    public boolean a() {
        return false;
    }

    public void fillDataFetchStatus(Context context, m_2 offer, p_2 request) {
    }
}
